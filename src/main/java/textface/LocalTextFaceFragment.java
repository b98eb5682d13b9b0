/*
 * Lists the text-face groups the user added and lets them be removed. loadItems keeps only the
 * type-1 entries from StickerFragment.loadTextFaces. deleteItem drops the group's title from the
 * KEY_ADDED string set in the default preferences, then reloads the list.
 */
package textface;

import android.preference.PreferenceManager;

import com.bralerix.inputmethod.keyboard.ui.model.EmoticonEntity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import emotion.StickerFragment;
import ui.ItemListAdapter;
import ui.ItemListFragment;

/** The text-face groups the user added (type 1), on the "My" tab. */
public final class LocalTextFaceFragment extends ItemListFragment {

    @Override
    public void loadItems() {
        List<ItemListAdapter.Item> items = new ArrayList<>();
        for (EmoticonEntity entity : StickerFragment.loadTextFaces(requireContext())) {
            if (entity.type == 1) {
                items.add(new ItemListAdapter.Item(entity.title, entity.resId, entity));
            }
        }
        showItems(items);
    }

    @Override
    public void deleteItem(Object data) {
        // The stored set is copied before it is changed, since a set returned by getStringSet must
        // not be modified in place.
        Set<String> added = new HashSet<>(PreferenceManager.getDefaultSharedPreferences(requireContext())
                .getStringSet(StickerFragment.KEY_ADDED, new HashSet<>()));
        added.remove(((EmoticonEntity) data).title);
        PreferenceManager.getDefaultSharedPreferences(requireContext()).edit().putStringSet(StickerFragment.KEY_ADDED, added).apply();
        loadItems();
    }
}
