/*
 * Starts the main screen under Robolectric, with a plain intent or with launch extras, and drains
 * the main looper after each start. The tests check the privacy dialog under a German locale and
 * the stored isAgree flag, and tab switching from the tab icons. They also check the activities
 * started by launch and push extras, and the back sequence of redeem dialog, exit dialog and
 * finish. Dialogs are found through the PrivacyDialogHolder static and through fragment tags.
 */
package com.bralerix.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.bralerix.ui.settings.AppSettingsActivity;
import com.bralerix.ui.themes.detail.ThemeDetailActivity;
import com.ikeyboard.theme.blue.paris.butterfly.R;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import privacy.PrivacyDialogHolder;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * setup runs create, start and resume; the drain then runs the work those steps posted, such
     * as showing dialogs.
     */
    private static MainActivity start(Intent intent) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Intent intent() {
        return new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
    }

    /** The first start asks (EU users can only agree); agreeing stores isAgree and the next start does not ask. */
    @Test
    public void privacyAgreementIsStoredAndNotAskedAgain() {
        Locale locale = Locale.getDefault();
        // The German default locale is set only around the first start and restored at once, so
        // later code sees the original locale.
        Locale.setDefault(Locale.GERMANY);
        start(intent());
        Locale.setDefault(locale);
        assertTrue(PrivacyDialogHolder.dialog.isShowing());
        // The decline button is hidden, which leaves agree as the only choice.
        assertEquals(View.GONE, PrivacyDialogHolder.dialog.findViewById(R.id.btn_no).getVisibility());
        PrivacyDialogHolder.dialog.findViewById(R.id.btn_agree).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getBoolean("isAgree", false));
        // Agreeing clears the static holder, which the second start below relies on to show no
        // dialog.
        assertNull(PrivacyDialogHolder.dialog);
        // A second start in the same test reads the stored isAgree and asks nothing.
        start(intent());
        assertNull(PrivacyDialogHolder.dialog);
    }

    /** A tab icon shows its fragment, hides the others and highlights only itself. */
    @Test
    public void tabIconSelectsItsTab() {
        MainActivity activity = start(intent());
        // The charge icon selects tab 2.
        activity.findViewById(R.id.chargeIV).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, activity.currentTab);
        assertTrue(activity.chargeFragment.isAdded() && !activity.chargeFragment.isHidden());
        assertTrue(activity.keyboardFragment.isHidden());
        assertTrue(activity.findViewById(R.id.chargeIV).isSelected());
    }

    /** Launch extras pick the store tab (the keyboard tab hidden under it) and open settings; push extras open the theme. */
    @Test
    public void launchExtrasOpenWhatTheyName() {
        // pub_id 7 is expected back as key_push on the theme detail intent.
        MainActivity activity = start(intent().putExtra("STICKERS", true).putExtra("SETTINGS", true)
                .putExtra("pub_id", 7).putExtra("open_page", 5).putExtra("theme_key", "k1"));
        // With STICKERS set, tab 3 is selected.
        assertEquals(3, activity.currentTab);
        assertTrue(activity.keyboardFragment.isHidden() && !activity.stickerStoreFragment.isHidden());
        // Started intents are popped in start order: theme detail first, then settings.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ThemeDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("push", detail.getStringExtra("key_source"));
        assertEquals(7, detail.getIntExtra("key_push", 0));
        assertEquals(AppSettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Back shows the redeem dialog, back there the exit dialog, back there ends the activity. */
    @Test
    public void backGoesThroughRedeemAndExitDialogs() {
        MainActivity activity = start(intent());
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment redeem = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("redeem");
        // An ACTION_UP back key is dispatched straight to the redeem dialog's window.
        redeem.requireDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("redeem"));
        DialogFragment exit = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("exit");
        assertNotNull(exit);
        exit.requireDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // No looper drain is needed here; the back key on the exit dialog finishes the activity at
        // once.
        assertTrue(activity.isFinishing());
    }
}
