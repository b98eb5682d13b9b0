package app.themelist.holder;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.RatioImagePairBinding;

import kotlin.jvm.functions.Function1;

/**
 * One theme card of the theme list; a tap on the image hands the bound ThemeItem to onItemClick.
 */
public final class ThemeItemViewHolder extends RecyclerView.ViewHolder {
    public static final Companion Companion = new Companion();
    public final RatioImagePairBinding binding;
    public final Function1 onItemClick;

    public ThemeItemViewHolder(RatioImagePairBinding binding, Function1 onItemClick) {
        super(binding.getRoot());
        this.binding = binding;
        this.onItemClick = onItemClick;
    }

    public static final class Companion {
    }
}
