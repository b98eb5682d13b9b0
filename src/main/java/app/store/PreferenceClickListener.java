/*
 * Single-method callback that receives a clicked Preference and returns a boolean result.
 */
package app.store;

import androidx.preference.Preference;

public interface PreferenceClickListener {
    boolean onPreferenceItemClick(Preference preference);
}
