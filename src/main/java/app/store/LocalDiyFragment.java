/*
 * Lists the saved DIY themes and deletes them. Each delete rewrites the saved id set and then
 * rebuilds the whole list from the settings holder.
 */
package app.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import customtheme.CustomTheme;
import theme.AppSettingsHolder;
import ui.ItemListAdapter;
import ui.ItemListFragment;

/** The DIY themes saved so far, on the "My" tab. */
public final class LocalDiyFragment extends ItemListFragment {

    @Override
    public void loadItems() {
        List<ItemListAdapter.Item> items = new ArrayList<>();
        for (CustomTheme theme : AppSettingsHolder.SettingsHolder.INSTANCE.getCustomThemes()) {
            // Each item shows the theme's name over its config background and keeps the theme
            // itself as data, which deleteItem casts back.
            items.add(new ItemListAdapter.Item(theme.name, theme.config.background, theme));
        }
        showItems(items);
    }

    /** Removes the theme from the saved ids and drops its entry. */
    @Override
    public void deleteItem(Object data) {
        CustomTheme theme = (CustomTheme) data;
        SharedPreferences prefs = requireContext().getSharedPreferences(AppSettingsHolder.PREFS, Context.MODE_PRIVATE);
        // The set from getStringSet must not be modified, so it is copied, edited, and written
        // back as a new set.
        HashSet<String> ids = new HashSet<>(prefs.getStringSet(AppSettingsHolder.KEY_CUSTOM, new HashSet<>()));
        ids.remove(theme.packageName);
        // The same edit drops the theme's own entry, stored under "custom_" plus its package name.
        prefs.edit().putStringSet(AppSettingsHolder.KEY_CUSTOM, ids).remove("custom_" + theme.packageName).apply();
        loadItems();
    }
}
