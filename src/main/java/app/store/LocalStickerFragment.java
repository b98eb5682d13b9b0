/*
 * Lists the groups StickerManager loads, and deletes one by saving every other group back and then
 * reloading the list.
 */
package app.store;

import java.util.ArrayList;
import java.util.List;

import sticker.StickerManager;
import com.bralerix.model.Sticker2;
import ui.ItemListAdapter;
import ui.ItemListFragment;

/** The sticker groups the user added, on the "My" tab. */
public final class LocalStickerFragment extends ItemListFragment {

    @Override
    public void loadItems() {
        List<ItemListAdapter.Item> items = new ArrayList<>();
        for (Sticker2.StickerGroup group : StickerManager.getInstance().loadGroups(requireContext())) {
            // The group itself rides along as the item's data for deleteItem.
            items.add(new ItemListAdapter.Item(group.name, group.icon, group));
        }
        showItems(items);
    }

    @Override
    public void deleteItem(Object data) {
        List<Sticker2.StickerGroup> kept = new ArrayList<>();
        for (Sticker2.StickerGroup group : StickerManager.getInstance().loadGroups(requireContext())) {
            // Groups are matched by key, so every stored group sharing the deleted one's key is
            // dropped, not just the first.
            if (!group.key.equals(((Sticker2.StickerGroup) data).key)) {
                kept.add(group);
            }
        }
        StickerManager.getInstance().saveGroups(kept);
        loadItems();
    }
}
