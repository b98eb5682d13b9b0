/*
 * Implements ThemeLoader.ChangeListener without overriding any method, and only holds a reference
 * to its ThemeListFragment.
 */
package app.store;

import themes.ThemeLoader;

public final class OwnerBoundListener implements ThemeLoader.ChangeListener {
    public final ThemeListFragment owner;

    public OwnerBoundListener(ThemeListFragment themeListFragment) {
        this.owner = themeListFragment;
    }
}
