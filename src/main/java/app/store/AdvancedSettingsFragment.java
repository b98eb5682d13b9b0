/*
 * Hosts the advanced keyboard settings screen, built from an XML preference resource, and copies
 * preference changes into the shared FeatureFlags settings service. onActivityCreated looks up the
 * rows, wires click handlers and seek-bar callbacks, hides rows the device or build cannot use,
 * and registers this fragment as a SharedPreferences listener that onDestroy unregisters. Each
 * change then passes through onSharedPreferenceChanged, which logs some toggles, copies boolean
 * values into FeatureFlags, requests a backup and refreshes dependent summaries and enabled
 * states. The clear-typing-data confirmation dialog is held in clearDialog and released through
 * dismissClearDialog.
 */
package app.store;

import android.app.Activity;
import android.app.backup.BackupManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.CheckBoxPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;
import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.blue.paris.butterfly.R;
import com.bralerix.event.app.AppEventLogger;
import com.bralerix.preference.SeekBarPreference;
import com.bralerix.ui.SettingsActivity;

import core.AppContextHolder;
import dialog.CustomDialog;
import emoji.EmojiKeyHelper;
import service.ServiceManager;
import service.ServiceType;
import settings.FeatureFlags;
import localization.AppLocale;
import download.SoundDownloadManager;
import util.ColorHelper;

public class AdvancedSettingsFragment extends PreferenceFragmentCompat
        implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Base sentinel; onSharedPreferenceChanged stores NO_VALUE - 1, that is -1, into both
     * auto-correction fields of FeatureFlags when an auto-correction key changes.
     */
    public static final int NO_VALUE = 0;

    /**
     * The currently open confirmation dialog, or null; created anew on each click of the
     * clear-typing-data row and set back to null by dismissClearDialog.
     */
    public CustomDialog clearDialog;
    public PreferenceScreen clearTypingDataPref;
    public CheckBoxPreference nextWordPref;
    /**
     * Looked up in onActivityCreated; onResume and the summary updaters dereference these without
     * null checks, so the XML must define all three keys with these types.
     */
    public ListPreference autoCorrectionPref, suggestionPref;

    @Override
    @SuppressWarnings("deprecation")
    public void onActivityCreated(Bundle inState) {
        super.onActivityCreated(inState);
        AppLocale.apply(getContext());
        SoundDownloadManager.getInstance().sync();
        Resources resources = getResources();
        SharedPreferences preferences = getPreferenceManager().getSharedPreferences();
        // Registered here and unregistered in onDestroy; between the two, every change to these
        // preferences re-enters onSharedPreferenceChanged.
        preferences.registerOnSharedPreferenceChangeListener(this);
        suggestionPref = (ListPreference) findPreference("show_suggestions_setting");
        autoCorrectionPref = (ListPreference) findPreference("auto_correction_threshold");
        nextWordPref = (CheckBoxPreference) findPreference("next_word_prediction");

        // The cast assumes the XML declares this key as a PreferenceScreen; the summary string
        // takes the app name as its format argument.
        clearTypingDataPref = (PreferenceScreen) findPreference("pref_clear_typing_data");
        clearTypingDataPref.setSummary(getString(R.string.pref_clear_typing_data_content,
                getString(com.kika.modulesystem.R.string.app_name)));
        clearTypingDataPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                // Any earlier dialog is dismissed first, so a repeated tap replaces it rather than
                // stacking a second confirmation dialog.
                dismissClearDialog();
                FragmentActivity activity = getActivity();
                CustomDialog.Builder builder = new CustomDialog.Builder(activity);
                builder.setContentLayout(R.layout.dialog_clear_typing_data);
                builder.setPositiveText(R.string.dialog_yes);
                // Both buttons use the same colour resolved from the app main colour, and each
                // colour field is paired with its Set flag.
                builder.positiveColor = ColorHelper.resolveColor(activity, getResources().getColor(R.color.app_main_color));
                builder.positiveColorSet = true;
                builder.negativeColor = ColorHelper.resolveColor(activity, getResources().getColor(R.color.app_main_color));
                builder.negativeColorSet = true;
                // Yes shows a success toast and closes the dialog through
                // ClearDataConfirmListener; Cancel only closes it through DismissDialogListener;
                // both call back into dismissClearDialog on this fragment.
                builder.positiveListener = new ClearDataConfirmListener(AdvancedSettingsFragment.this);
                CustomDialog.Builder dialogBuilder = builder.setNegativeText(R.string.dialog_cancel);
                dialogBuilder.negativeListener = new DismissDialogListener(AdvancedSettingsFragment.this);
                clearDialog = new CustomDialog(dialogBuilder);
                // Touches outside do not close the dialog, so it ends only through its buttons,
                // its key listener or dismissClearDialog.
                clearDialog.setCanceledOnTouchOutside(false);
                clearDialog.setOnKeyListener(new KeyDismissListener());
                clearDialog.show();
                return true;
            }
        });

        CheckBoxPreference shareCheckbox = (CheckBoxPreference) findPreference("pref_key_share");
        shareCheckbox.setSummary(getString(R.string.pref_key_share,
                getString(com.kika.modulesystem.R.string.app_name)));
        shareCheckbox.setOnPreferenceClickListener(new ShareClickListener());
        // The vibration-duration row is hidden when the device reports no vibrator, and the
        // gesture-typing row when the build-config boolean turns gesture input off.
        if (!SoundDownloadManager.getInstance().hasVibrator())
            findPreference("pref_vibration_duration_settings").setVisible(false);

        if (!resources.getBoolean(R.bool.config_gesture_input_enabled_by_build_config))
            findPreference("gesture_typing_settings").setVisible(false);

        // Each seek-bar row may be absent from the XML, hence the null checks; every callback
        // receives the shared preferences and resources, and the volume one also the AudioManager.
        SeekBarPreference longpressTimeoutPreference = (SeekBarPreference) findPreference("pref_key_longpress_timeout");
        if (longpressTimeoutPreference != null) {
            longpressTimeoutPreference.setCallback(new LongPressTimeoutListener(preferences, resources));
        }
        SeekBarPreference vibrationPref = (SeekBarPreference) findPreference("pref_vibration_duration_settings");
        if (vibrationPref != null)
            vibrationPref.setCallback(new VibrationDurationListener(preferences, resources));
        SeekBarPreference volumePref = (SeekBarPreference) findPreference("pref_keypress_sound_volume");
        if (volumePref != null) {
            AudioManager am = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
            volumePref.setCallback(new KeypressVolumeListener(preferences, resources, am));
        }
        // Enables the vibration and volume rows to match FeatureFlags, then forces the list to
        // rebind so the visibility and summary changes made above are drawn.
        updatePreferenceStates();
        RecyclerView listView = getListView();
        listView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.prefs_advanced_compat);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity activity = getActivity();
        if (activity instanceof SettingsActivity) {
            ((SettingsActivity) activity).titleView.setText(R.string.advanced_settings);
        }
    }

    @Override
    public void onDisplayPreferenceDialog(Preference preference) {
        // A SeekBarPreference shows its own dialog hosted by this fragment; any other type falls
        // back to the default PreferenceFragmentCompat handling.
        if (preference instanceof SeekBarPreference) {
            ((SeekBarPreference) preference).showDialog(this);
        } else {
            super.onDisplayPreferenceDialog(preference);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AppEventLogger.logPageView(AppContextHolder.getInstance().getContext(), "settings", "show", "page");
        // Re-shown and re-summarised on every resume so values changed while the screen was hidden
        // appear.
        autoCorrectionPref.setVisible(true);
        updateAutoCorrectionSummary();
        updateSuggestionSummary();
    }

    @Override
    public void onDestroyView() {
        Activity activity = getActivity();
        // Restores the settings activity's main title when this screen's view goes away, skipped
        // while the activity is finishing.
        if (activity instanceof SettingsActivity && !activity.isFinishing()) {
            ((SettingsActivity) activity).titleView.setText(R.string.title_preferences);
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        SharedPreferences preferences = getPreferenceManager().getSharedPreferences();
        preferences.unregisterOnSharedPreferenceChangeListener(this);
        // Dismissing here keeps the confirmation dialog from outliving the fragment.
        dismissClearDialog();
        super.onDestroy();
    }

    /**
     * Can be called repeatedly: it dismisses only a dialog that is showing and always clears the
     * reference, so a later call with nothing open does nothing.
     */
    public void dismissClearDialog() {
        if (clearDialog != null && clearDialog.isShowing()) {
            clearDialog.dismiss();
        }
        clearDialog = null;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
            String key) {
        // This key is ignored entirely: no logging, no backup request and no refresh.
        if (key.equals("PREF_SHARE_FILE_NAME")) {
            return;
        }
        Object object = sharedPreferences.getAll().get(key);
        // A missing value, as after the key is removed, also ends processing here.
        if (object == null) {
            return;
        }
        FeatureFlags featureFlags = (FeatureFlags) ServiceManager
                .getService(ServiceType.SERVICE_SETTING);
        String branch;
        int feature = 0;
        // Values are compared as strings: "true" gives branch "on" and feature 1, "false" gives
        // "off" and 0, and any other value, such as "2", is logged as itself with feature 0.
        String value = sharedPreferences.getAll().get(key).toString();
        if (value.equals("true")) {
            branch = "on";
            feature = 1;
        } else {
            branch = value.equals("false") ? "off" : value;
        }
        try {
            // These keys skip the FeatureFlags copying below but still reach the backup request
            // and the refreshes.
            if (key.equals("pref_keyboard_layout")
                    || key.equals("emoji_recent_keys")
                    || key.startsWith("pref_keyboard_font")
                    || key.equals("pref_apktheme_package_name")
                    || key.equals("last_user_dictionary_write_time")) {
            } else {
                // Each listed toggle is stored twice, as an int field and as a boolean in the
                // FeatureFlags preferences; only the first two are also reported as settings
                // events, with branch as the extra value.
                switch (key) {
                    case "gesture_input": {
                        getActivity();
                        AppEventLogger.reportWithExtras("settings_adv_settings",
                                "gesture_input", "item", "n", branch);
                        featureFlags.gestureInput = feature;
                        featureFlags.preferences.edit().putBoolean("gesture_input", feature != 0).apply();
                        break;
                    }
                    case "pref_key_block_potentially_offensive": {
                        getActivity();
                        AppEventLogger.reportWithExtras("settings_adv_settings",
                                "pref_key_block_potentially_offensive", "item", "n", branch);
                        featureFlags.blockOffensive = feature;
                        featureFlags.preferences.edit().putBoolean("pref_key_block_potentially_offensive", feature != 0).apply();
                        break;
                    }
                    case "pref_gesture_preview_trail":
                        featureFlags.gesturePreviewTrail = feature;
                        featureFlags.preferences.edit().putBoolean("pref_gesture_preview_trail", feature != 0).apply();
                        break;
                    case "next_word_prediction":
                        featureFlags.nextWordPrediction = feature;
                        featureFlags.preferences.edit().putBoolean("next_word_prediction", feature != 0).apply();
                        break;
                    case "pref_sliding_key_input_preview":
                        featureFlags.slidingKeyInputPreview = feature;
                        featureFlags.preferences.edit().putBoolean("pref_sliding_key_input_preview", feature != 0).apply();
                        break;
                    case "pref_key_use_double_space_period":
                        featureFlags.doubleSpacePeriod = feature;
                        featureFlags.preferences.edit().putBoolean("pref_key_use_double_space_period", feature != 0).apply();
                        break;
                }
            }
        } catch (Exception e) {
            // Failures while copying are printed and swallowed so the backup request and UI
            // refresh still run.
            e.printStackTrace();
        }
        // Tells the Android backup service that app data changed, for every key that got past the
        // early returns.
        BackupManager backupManager = new BackupManager(
                AppContextHolder.getInstance().getContext());
        backupManager.dataChanged();
        AppContextHolder.getInstance().getContext().getResources();
        // keyboard_size_setting only raises a flag; either auto-correction key sets the cached
        // mode and value to -1; the emoji key setting refreshes EmojiKeyHelper.
        switch (key) {
            case "keyboard_size_setting":
                featureFlags.keyboardSizeChanged = true;
                break;
            case "auto_correction_threshold":
            case "pref_auto_correct_settings":
                featureFlags.autoCorrectionMode = NO_VALUE - 1;
                featureFlags.autoCorrectionValue = NO_VALUE - 1;
                break;
            case "pref_emoji_key":
                EmojiKeyHelper.refresh();
                break;
        }
        // These refreshes run after every accepted change whatever the key, and a SettingsActivity
        // host is also asked to refresh its input settings.
        updateAutoCorrectionSummary();
        updateSuggestionSummary();
        AppContextHolder.getInstance().getContext().getResources();
        updatePreferenceStates();
        Activity activity = getActivity();
        if (activity instanceof SettingsActivity) {
            ((SettingsActivity) activity).refreshInputSetting();
        }
    }

    /**
     * Enables the vibration-duration and keypress-volume rows only while FeatureFlags reports
     * vibration and keypress sound as on; a row missing from the screen is skipped.
     */
    public void updatePreferenceStates() {
        FeatureFlags featureFlags = (FeatureFlags) ServiceManager
                .getService(ServiceType.SERVICE_SETTING);

        boolean vibrationEnabled = featureFlags.isVibrationEnabled();
        Preference vibrationPref = findPreference("pref_vibration_duration_settings");
        if (vibrationPref != null) {
            vibrationPref.setEnabled(vibrationEnabled);
        }

        boolean soundEnabled = featureFlags.isKeypressSoundEnabled();
        Preference volumePref = findPreference("pref_keypress_sound_volume");
        if (volumePref != null) {
            volumePref.setEnabled(soundEnabled);
        }
    }


    /**
     * Reads the threshold through FeatureFlags, with the modest index as default, pushes it into
     * the list preference, and disables next-word prediction when it equals the off index. It also
     * records the last non-off choice under previous_auto_correct_status: moving from modest to
     * off leaves modest stored, while moving to another non-off value overwrites it.
     */
    public void updateAutoCorrectionSummary() {
        String currentChoice = FeatureFlags.getAutoCorrectionThreshold(
                PreferenceManager.getDefaultSharedPreferences(
                        AppContextHolder.getInstance().getContext()),
                AppContextHolder.getInstance().getContext()
                        .getString(R.string.auto_correction_threshold_mode_index_modest));

        autoCorrectionPref.setValue(currentChoice);
        String offValue = AppContextHolder.getInstance().getContext().getResources()
                .getString(R.string.auto_correction_threshold_mode_index_off);
        String autoChoice = autoCorrectionPref.getValue();
        nextWordPref.setEnabled(!autoChoice.equals(offValue));
        String defaultValue = AppContextHolder.getInstance().getContext().getResources()
                .getString(R.string.auto_correction_threshold_mode_index_modest);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(
                AppContextHolder.getInstance().getContext());
        String lastChoice = prefs.getString(
                "previous_auto_correct_status", defaultValue);
        if (!lastChoice.equals(currentChoice) && !offValue.equals(currentChoice)) {
            PreferenceManager.getDefaultSharedPreferences(getContext())
                    .edit()
                    .putString("previous_auto_correct_status", currentChoice)
                    .apply();
        }
    }

    /**
     * Takes the position of the current value among the list's entry values and uses it to index
     * prefs_suggestion_visibilities, so that array must follow the same order as the preference's
     * values.
     */
    public void updateSuggestionSummary() {
        Resources res = AppContextHolder.getInstance().getContext().getResources();
        String[] visibilities = res.getStringArray(R.array.prefs_suggestion_visibilities);
        suggestionPref.setSummary(visibilities[suggestionPref.findIndexOfValue(suggestionPref.getValue())]);
    }
}
