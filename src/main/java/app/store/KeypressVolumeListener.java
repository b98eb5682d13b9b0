package app.store;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.media.AudioManager;

import com.bralerix.preference.SeekBarPreference;

/**
 * Key sound volume seek bar: 0 to 100 percent, stored as a 0..1 float under the preference's key
 * (0.5 when unset, as FeatureFlags.getSoundVolume reads it); moving the bar plays a key click at
 * that volume.
 */
public final class KeypressVolumeListener implements SeekBarPreference.Callback {
    public final SharedPreferences preferences;
    public final Resources resources;
    public final AudioManager audioManager;

    public KeypressVolumeListener(SharedPreferences preferences, Resources resources, AudioManager audioManager) {
        this.preferences = preferences;
        this.resources = resources;
        this.audioManager = audioManager;
    }

    @Override
    public final int getMax() {
        return 100;
    }

    @Override
    public final int readValue(String key) {
        return Math.round(this.preferences.getFloat(key, 0.5f) * 100);
    }

    @Override
    public final void writeValue(int value, String key) {
        this.preferences.edit().putFloat(key, value / 100f).apply();
    }

    @Override
    public final String getValueText(int value) {
        return value + "%";
    }

    @Override
    public final void feedbackValue(int value) {
        if (this.audioManager != null) {
            this.audioManager.playSoundEffect(AudioManager.FX_KEYPRESS_STANDARD, value / 100f);
        }
    }
}
