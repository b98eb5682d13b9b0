/*
 * Lists the .zip packs in the theme pack folder, and deletes a pack by removing its file and then
 * rescanning the folder.
 */
package app.store;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import theme.AppSettingsHolder;
import ui.ItemListAdapter;
import ui.ItemListFragment;

/** The theme packs downloaded into the app (files/themes/<package>.zip) on the "My" tab. */
public final class LocalThemeFragment extends ItemListFragment {

    @Override
    public void loadItems() {
        // The folder is taken as the parent directory of the file that packFile returns for the
        // name "x".
        File dir = AppSettingsHolder.packFile(requireContext(), "x").getParentFile();
        List<ItemListAdapter.Item> items = new ArrayList<>();
        File[] files = dir.listFiles((d, name) -> name.endsWith(".zip"));
        // listFiles gives null when the folder is missing or unreadable, and the list then shows
        // empty.
        if (files != null) {
            for (File file : files) {
                // Cuts the four-character ".zip" suffix, so "a.b.zip" shows as "a.b".
                String packageName = file.getName().substring(0, file.getName().length() - 4);
                items.add(new ItemListAdapter.Item(packageName, null, file));
            }
        }
        showItems(items);
    }

    @Override
    public void deleteItem(Object data) {
        ((File) data).delete();
        loadItems();
    }
}
