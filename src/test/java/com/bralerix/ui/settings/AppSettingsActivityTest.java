/*
 * Walks the settings rows twice. First the keyboard is neither enabled nor the default input
 * method, so the keyboard-related rows start setup. Then the test registers the keyboard in both
 * places and checks each row's own screen or intent. Finally, the language picked in the chooser
 * is stored and shown checked when the chooser opens again. Every tap goes through the adapter's
 * click listener, so no row views are needed.
 */
package com.bralerix.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import com.bralerix.ui.LanguageChooserActivity;
import com.bralerix.ui.SettingsActivity;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.settings.SettingsItem;
import common.LanguageRegistry;

/** Each settings row, first without the keyboard set up (setup runs first), then with it. */
@RunWith(RobolectricTestRunner.class)
public class AppSettingsActivityTest {

    /**
     * Calls the listener for every item of that type and returns the first intent recorded since
     * the last read, or null if none. A row that starts nothing then fails the caller with a
     * NullPointerException.
     */
    private static Intent tap(AppSettingsActivity activity, int type) {
        for (Object item : activity.adapter.items) {
            if (((SettingsItem) item).type == type) activity.adapter.onItemClickListener.invoke((SettingsItem) item);
        }
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void rowsRunSetupFirstThenStartTheirScreens() throws Exception {
        AppSettingsActivity activity = Robolectric.buildActivity(AppSettingsActivity.class).setup().get();
        // Waits up to 200 rounds of 10 ms until the adapter has rows.
        for (int i = 0; i < 200 && activity.adapter.items.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        for (int type : new int[] {1, 3, 5}) {
            // Rows of types 1, 3 and 5 are all expected to go to SetupKeyboardActivity while the
            // keyboard is not set up.
            assertEquals(SetupKeyboardActivity.class.getName(), tap(activity, type).getComponent().getClassName());
        }

        String service = "com.android.inputmethod.latin.LatinIME";
        // Marks the app's LatinIME as enabled in the shadow InputMethodManager, and the next
        // statement also makes it the default input method.
        shadowOf((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).setEnabledInputMethodInfoList(
                Collections.singletonList(new InputMethodInfo(activity.getPackageName(), service, "Keyboard", null)));
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD,
                new ComponentName(activity.getPackageName(), service).flattenToShortString());
        assertEquals("android.settings.USER_DICTIONARY_SETTINGS", tap(activity, 1).getAction());
        Intent language = tap(activity, 3);
        assertEquals(LanguageChooserActivity.class.getName(), language.getComponent().getClassName());
        assertEquals(SettingsActivity.class.getName(), tap(activity, 5).getComponent().getClassName());
        Intent feedback = tap(activity, 6);
        assertEquals("mailto:" + activity.getString(com.ikeyboard.theme.blue.paris.butterfly.R.string.email), feedback.getDataString());
        assertEquals(AboutActivity.class.getName(), tap(activity, 9).getComponent().getClassName());
        // Sharing is wrapped in a chooser, so the text is read from the inner intent in
        // EXTRA_INTENT.
        Intent share = tap(activity, 11);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        String text = share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("Try Keyboard Themes: https://play.google.com/store/apps/details?id="));

        // The chooser: a picked language is kept and shown checked when the chooser opens again.
        List<Locale> languages = LanguageRegistry.instance.languages;
        // Index 1 of the registry is the row clicked at adapter position 1, which assumes the
        // chooser lists languages in registry order.
        String picked = languages.get(1).getLanguage();
        // The intent recorded from row 3 starts the chooser the way the app starts it.
        LanguageChooserActivity chooser = Robolectric.buildActivity(LanguageChooserActivity.class, language).setup().get();
        RecyclerView list = chooser.recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Picking a language finishes the chooser at once and stores the choice.
        assertTrue(chooser.isFinishing());
        assertEquals(picked, LanguageRegistry.instance.getCurrent(activity));
        // A fresh chooser has no memory of the first one, so its checked row must come from the
        // stored choice.
        LanguageChooserActivity again = Robolectric.buildActivity(LanguageChooserActivity.class, language).setup().get();
        again.recyclerView.measure(0, 0);
        again.recyclerView.layout(0, 0, 1000, 3000);
        assertTrue(((LanguageChooserActivity.ViewHolder) again.recyclerView.findViewHolderForAdapterPosition(1)).clickView.isChecked());
    }
}
