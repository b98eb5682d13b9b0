/*
 * Maps the seek bar's 0..600 range onto 100..700 ms by shifting every value by MIN on read, on
 * write and in the label.
 */
package app.store;

import android.content.SharedPreferences;
import android.content.res.Resources;

import com.bralerix.preference.SeekBarPreference;

/** Key long-press delay seek bar: 100 to 700 ms, stored in ms under the preference's key (300 when unset). */
public final class LongPressTimeoutListener implements SeekBarPreference.Callback {
    public static final int MIN = 100;
    public final SharedPreferences preferences;
    public final Resources resources;

    public LongPressTimeoutListener(SharedPreferences preferences, Resources resources) {
        this.preferences = preferences;
        this.resources = resources;
    }

    @Override
    public final int getMax() {
        return 600;
    }

    @Override
    public final int readValue(String key) {
        // An unset key reads as 300 ms, which puts the bar at position 200.
        return this.preferences.getInt(key, 300) - MIN;
    }

    @Override
    public final void writeValue(int value, String key) {
        // Position 600 stores 700 ms, and position 0 stores 100 ms.
        this.preferences.edit().putInt(key, value + MIN).apply();
    }

    @Override
    public final String getValueText(int value) {
        // Position 150 shows as "250 ms".
        return (value + MIN) + " ms";
    }

    /**
     * Moving the bar gives no feedback for this setting.
     */
    @Override
    public final void feedbackValue(int value) {
    }
}
