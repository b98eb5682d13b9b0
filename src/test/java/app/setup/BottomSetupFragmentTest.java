/*
 * Walks the keyboard setup sheet hosted by SetupKeyboardActivity through its steps by changing
 * what the system reports about input methods. PickerShadow, registered through @Config for this
 * class, replaces showInputMethodPicker so the call is only recorded. The step 1 click must start
 * input-method settings. Listing this package's LatinIME as enabled and calling refreshStep moves
 * the sheet to step 2, whose click asks for the picker. Making that service the default and
 * refreshing again finishes the activity with RESULT_OK.
 */
package app.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import org.robolectric.RuntimeEnvironment;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInputMethodManager;

/** The two-step sheet opens input-method settings, then follows the system to step 2 (the picker) and the end. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BottomSetupFragmentTest.PickerShadow.class)
public class BottomSetupFragmentTest {
    /** Records the system's input-method picker being asked for. */
    @Implements(InputMethodManager.class)
    public static class PickerShadow extends ShadowInputMethodManager {
        /**
         * Static so the test can read it without the shadow instance; nothing resets it, so it
         * stays true once set.
         */
        static boolean pickerShown;

        @Implementation
        protected void showInputMethodPicker() {
            // Recording the call in place of showing a system dialog lets the test assert that
            // step 2 asked for the picker.
            pickerShown = true;
        }
    }

    @Test
    public void stepOneOpensSettingsAndSetupEndsOnceChosen() {
        Context context = RuntimeEnvironment.getApplication();
        SetupKeyboardActivity activity = Robolectric.buildActivity(SetupKeyboardActivity.class,
                SetupKeyboardActivity.newIntent(context, new Bundle())).setup().get();
        BottomSetupFragment sheet = activity.sheet;
        assertEquals(1, sheet.step);
        sheet.binding.llStep1.performClick();
        // getNextStartedActivity returns the intent the step 1 click started.
        assertEquals("android.settings.INPUT_METHOD_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());

        String service = "com.android.inputmethod.latin.LatinIME";
        InputMethodInfo ime = new InputMethodInfo(context.getPackageName(), service, "Keyboard", null);
        shadowOf((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                .setEnabledInputMethodInfoList(Collections.singletonList(ime));
        // refreshStep is called by hand after each change to the system state, and the step is
        // checked right after.
        activity.refreshStep();
        assertEquals(2, sheet.step);
        sheet.binding.llStep2.performClick();
        assertTrue(PickerShadow.pickerShown);

        // DEFAULT_INPUT_METHOD holds the component in its flattened short form, matching the
        // service listed as enabled above.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD,
                new ComponentName(context.getPackageName(), service).flattenToShortString());
        activity.refreshStep();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
