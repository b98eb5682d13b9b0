/*
 * Wraps the default SharedPreferences as the keyboard settings service. init copies six boolean
 * switches into int fields as 1 or 0, while the instance getters read stored values fresh on each
 * call. The static helpers open the same preferences through the context from AppContextHolder, so
 * they need no instance. The screen-size checks read the current configuration.
 */
package settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.inputmethod.EditorInfo;

import appservices.Service;
import core.AppContextHolder;

/**
 * The keyboard settings service (ServiceType.SERVICE_SETTING): the stored preferences, some of
 * them copied into fields by the settings screen, and the switches the keyboard reads.
 * Float mode fields hold -1 until read, then 1 or 0.
 */
public final class FeatureFlags implements Service {
    /**
     * Captured once at construction. Edits made through it use apply, which writes asynchronously.
     */
    public SharedPreferences preferences;
    public int gestureInput;
    public int blockOffensive;
    public int gesturePreviewTrail;
    public int nextWordPrediction;
    public int slidingKeyInputPreview;
    public int doubleSpacePeriod;
    public boolean keyboardSizeChanged;
    public int autoCorrectionMode = -1;
    public int autoCorrectionValue = -1;
    public int floatModePort = -1;
    public int floatModeLand = -1;

    public FeatureFlags() {
        this.preferences = prefs();
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(AppContextHolder.getInstance().getContext());
    }

    @Override
    public void init() {
        // Each switch defaults to on (1) when the key was never stored, and a stored false gives
        // 0.
        SharedPreferences p = this.preferences;
        this.gestureInput = p.getBoolean("gesture_input", true) ? 1 : 0;
        this.blockOffensive = p.getBoolean("pref_key_block_potentially_offensive", true) ? 1 : 0;
        this.gesturePreviewTrail = p.getBoolean("pref_gesture_preview_trail", true) ? 1 : 0;
        this.nextWordPrediction = p.getBoolean("next_word_prediction", true) ? 1 : 0;
        this.slidingKeyInputPreview = p.getBoolean("pref_sliding_key_input_preview", true) ? 1 : 0;
        this.doubleSpacePeriod = p.getBoolean("pref_key_use_double_space_period", true) ? 1 : 0;
    }

    @Override
    public void release() {
    }

    public boolean isVibrationEnabled() {
        // Defaults to off, and is read on each call, so a change takes effect at once.
        return this.preferences.getBoolean("vibrate_on", false);
    }

    public boolean isKeypressSoundEnabled() {
        return this.preferences.getBoolean("sound_on", false);
    }

    public void setSoundEnabled(boolean enabled) {
        this.preferences.edit().putBoolean("sound_on", enabled).apply();
    }

    public float getSoundVolume() {
        // Defaults to 0.5 when unset. A non-float value stored under this key makes getFloat throw
        // ClassCastException.
        return this.preferences.getFloat("pref_keypress_sound_volume", 0.5f);
    }

    public boolean isVoiceInputEnabled(EditorInfo editorInfo) {
        // editorInfo is not consulted. The result depends only on the stored switch, which
        // defaults to on.
        return this.preferences.getBoolean("pref_voice_input_key", true);
    }

    public char getSentenceSeparator() {
        return '.';
    }

    public static String getCurrentSound(String defValue) {
        // Static, so it works without the service, and falls back to defValue when nothing is
        // stored.
        return prefs().getString("pref_current_sound", defValue);
    }

    public static void setCurrentSound(String sound) {
        prefs().edit().putString("pref_current_sound", sound).apply();
    }

    public static String getAutoCorrectionThreshold(SharedPreferences preferences, String defValue) {
        return preferences.getString("auto_correction_threshold", defValue);
    }

    /** A screen at least 600 dp wide on its shorter side (tablets). */
    public static boolean isLargeScreen() {
        Context context = AppContextHolder.getInstance().getContext();
        // smallestScreenWidthDp does not change with rotation, so both orientations give the same
        // answer.
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static boolean isWideScreen() {
        return isLargeScreen();
    }
}
