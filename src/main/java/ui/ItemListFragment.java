package ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.blue.paris.butterfly.R;

import java.util.List;

import app.ui.binding.RecyclerPanelBinding;
import sticker.upload.BaseFragment;

/**
 * A page of the "My" tab: the grid of what was downloaded or applied of one kind, an empty panel
 * when there is nothing, and deleting in edit mode. The list is loaded again on every resume.
 */
public abstract class ItemListFragment extends BaseFragment {
    public RecyclerPanelBinding binding;
    public ItemListAdapter adapter;

    /** Loads the page's items and hands them to showItems. */
    public abstract void loadItems();

    /** Deletes the object of an item, then loads the list again. */
    public abstract void deleteItem(Object data);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_charge_pack_management, container, false);
        binding = new RecyclerPanelBinding((ConstraintLayout) root, (FrameLayout) root.findViewById(R.id.adContainer),
                (LinearLayout) root.findViewById(R.id.llEmpty), (LinearLayout) root.findViewById(R.id.llFindMore),
                (RecyclerView) root.findViewById(R.id.recycler_view));
        adapter = new ItemListAdapter(this);
        adapter.editMode = editMode;
        binding.recyclerView.setLayoutManager(new GridLayoutManager(inflater.getContext(), 2));
        binding.recyclerView.setAdapter(adapter);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadItems();
    }

    public final void showItems(List<ItemListAdapter.Item> items) {
        if (adapter == null) {
            return;
        }
        adapter.items.clear();
        adapter.items.addAll(items);
        adapter.notifyDataSetChanged();
        binding.llEmpty.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setAdapterEnabled(boolean enabled) {
        if (adapter != null) {
            adapter.editMode = enabled;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onReload() {
        loadItems();
    }
}
