/*
 * Click handler for the share checkbox that does nothing but return true, which reports the click
 * as handled.
 */
package app.store;

import androidx.preference.Preference;

public final class ShareClickListener implements Preference.OnPreferenceClickListener {
    @Override
    public final boolean onPreferenceClick(Preference preference) {
        return true;
    }
}
