/*
 * Wallpaper page of the My tab. loadItems, which the base class calls on resume and on reload,
 * asks WallpaperManagerViewModel to fetch. The observer then turns each WallpaperManagerItem into
 * an Item with the title, the thumbnail URL and the Wallpaper itself as the data to delete. The
 * view model is created in onViewCreated.
 */
package ui;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.bralerix.data.model.wallpaper.Wallpaper;
import com.bralerix.data.model.wallpaper.WallpaperManagerItem;

import java.util.ArrayList;
import java.util.List;

/** The saved wallpapers of the "My" tab. */
public final class LocalItemsFragment extends ItemListFragment {
    public WallpaperManagerViewModel viewModel;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(this).get(WallpaperManagerViewModel.class);
        viewModel.getManagerItems().observe(getViewLifecycleOwner(), list -> {
            List<ItemListAdapter.Item> items = new ArrayList<>();
            for (WallpaperManagerItem item : list) {
                Wallpaper wallpaper = item.getWallpaper();
                items.add(new ItemListAdapter.Item(wallpaper.getTitle(), wallpaper.getThumbUrl(), wallpaper));
            }
            showItems(items);
        });
        // The list is left as it was when nothing is saved: the empty panel follows this flag.
        viewModel.isEmpty().observe(getViewLifecycleOwner(), empty -> binding.llEmpty.setVisibility(empty ? View.VISIBLE : View.GONE));
    }

    @Override
    public void loadItems() {
        // A resume that comes before onViewCreated has no view model yet, so the fetch is skipped.
        if (viewModel != null) {
            viewModel.fetch();
        }
    }

    @Override
    public void deleteItem(Object data) {
        // Deleting goes through the view model, and the managerItems observer then redraws the
        // grid, so no reload is asked for here.
        viewModel.delete((Wallpaper) data);
    }
}
