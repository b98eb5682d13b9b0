/*
 * The My tab's list of added cool fonts. loadItems reads ZalleRioManager's resources and hands
 * them to ItemListFragment's showItems, one item per font showing its preview. deleteItem writes
 * the list back without the font, then reloads it.
 */
package zallerio;

import android.preference.PreferenceManager;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import app.ui.observers.ZalleRioManager;
import com.bralerix.zallerio.model.ZalleRioResouce;
import ui.ItemListAdapter;
import ui.ItemListFragment;

/** The cool fonts the user added, on the "My" tab. */
public final class LocalZalleRioFragment extends ItemListFragment {

    @Override
    public void loadItems() {
        List<ItemListAdapter.Item> items = new ArrayList<>();
        for (ZalleRioResouce resource : ZalleRioManager.getInstance().getResources()) {
            items.add(new ItemListAdapter.Item(resource.getPreview(), null, resource));
        }
        showItems(items);
    }

    /** Rewrites the added list (ZalleRioManager's preference) without that font. */
    @Override
    public void deleteItem(Object data) {
        List<ZalleRioResouce> kept = new ArrayList<>();
        for (ZalleRioResouce resource : ZalleRioManager.getInstance().getResources()) {
            // Fonts are matched by preview text. Every entry with that preview is dropped, so
            // duplicates all go, and entries with a null preview are always kept.
            if (resource.mPreview == null || !resource.mPreview.equals(((ZalleRioResouce) data).mPreview)) {
                kept.add(resource);
            }
        }
        PreferenceManager.getDefaultSharedPreferences(requireContext()).edit()
                .putString("pref_added_cool_fonts", new Gson().toJson(kept)).apply();
        // Reloads from ZalleRioManager, which is read again rather than edited in place.
        loadItems();
    }
}
