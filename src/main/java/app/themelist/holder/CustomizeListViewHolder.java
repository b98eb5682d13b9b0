package app.themelist.holder;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.themelist.ThemeListAdapter;
import app.ui.binding.HorizontalListsBinding;

import kotlin.jvm.functions.Function1;

/**
 * The "customize" row of the theme list: a horizontal list of theme cards, shown by a nested
 * ThemeListAdapter whose taps go to onItemClick.
 */
public final class CustomizeListViewHolder extends RecyclerView.ViewHolder {
    public static final Companion Companion = new Companion();
    public final HorizontalListsBinding binding;
    public final ThemeListAdapter adapter;

    public CustomizeListViewHolder(HorizontalListsBinding binding, Function1 onItemClick) {
        super(binding.getRoot());
        this.binding = binding;
        this.adapter = new ThemeListAdapter();
        this.adapter.itemClickListener = onItemClick;
        RecyclerView list = (RecyclerView) binding.getRoot();
        list.setLayoutManager(new LinearLayoutManager(list.getContext(), RecyclerView.HORIZONTAL, false));
        list.setAdapter(this.adapter);
    }

    public static final class Companion {
    }
}
