/*
 * Maps seek bar positions one to one onto milliseconds: the bar's 0..100 position is both the
 * stored value and the shown value.
 */
package app.store;

import android.content.SharedPreferences;
import android.content.res.Resources;

import com.bralerix.preference.SeekBarPreference;

/** Key vibration length seek bar: 0 to 100 ms, stored in ms under the preference's key (20 when unset). */
public final class VibrationDurationListener implements SeekBarPreference.Callback {
    public final SharedPreferences preferences;
    public final Resources resources;

    public VibrationDurationListener(SharedPreferences preferences, Resources resources) {
        this.preferences = preferences;
        this.resources = resources;
    }

    @Override
    public final int getMax() {
        return 100;
    }

    @Override
    public final int readValue(String key) {
        // An unset key reads as 20, so the bar starts at 20 ms.
        return this.preferences.getInt(key, 20);
    }

    @Override
    public final void writeValue(int value, String key) {
        this.preferences.edit().putInt(key, value).apply();
    }

    @Override
    public final String getValueText(int value) {
        // Position 35 shows as "35 ms".
        return value + " ms";
    }

    /**
     * No sample vibration plays while the bar moves.
     */
    @Override
    public final void feedbackValue(int value) {
    }
}
