/*
 * Drives the settings activity under Robolectric and reaches the advanced fragment as the first
 * fragment in its manager. It then acts on that fragment's preferences directly. After each change
 * the main looper is idled so posted work runs before the checks. Those checks read the default
 * SharedPreferences and the FeatureFlags instance that ServiceManager returns. The first test
 * recreates the activity so the checkbox state must come from storage. The second shows the
 * auto-correction value switching next-word prediction off and back on.
 */
package app.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.preference.CheckBoxPreference;
import androidx.preference.PreferenceManager;

import com.bralerix.ui.SettingsActivity;
import com.ikeyboard.theme.blue.paris.butterfly.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import service.ServiceManager;
import service.ServiceType;
import settings.FeatureFlags;

/** The advanced settings screen; a change is stored, copied into FeatureFlags and read back. */
@RunWith(RobolectricTestRunner.class)
public class AdvancedSettingsTest {

    @Test
    public void nextWordToggleIsStoredCopiedAndReadBack() {
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        // Posted work is run before the fragment list is read and the title is checked.
        shadowOf(Looper.getMainLooper()).idle();
        SettingsActivity activity = controller.get();
        assertEquals(activity.getString(R.string.advanced_settings), activity.titleView.getText().toString());
        AdvancedSettingsFragment fragment = (AdvancedSettingsFragment) activity.getSupportFragmentManager().getFragments().get(0);

        // One click flips next-word prediction from its default of true to false; the stored key
        // then reads false and FeatureFlags holds 0.
        fragment.nextWordPref.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("next_word_prediction", true));
        assertEquals(0, ((FeatureFlags) ServiceManager.getService(ServiceType.SERVICE_SETTING)).nextWordPrediction);

        // The first activity is fully torn down before a new one is built, so the unchecked box
        // comes from stored preferences rather than from the old fragment.
        controller.pause().stop().destroy();
        SettingsActivity again = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        CheckBoxPreference next = ((AdvancedSettingsFragment) again.getSupportFragmentManager().getFragments().get(0)).findPreference("next_word_prediction");
        assertFalse(next.isChecked());
    }

    @Test
    public void autoCorrectionOffDisablesNextWordUntilItIsBackOn() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        AdvancedSettingsFragment fragment = (AdvancedSettingsFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // Value "0" turns auto-correction off: FeatureFlags records mode -1 and next-word is
        // disabled. Value "1" enables next-word again.
        fragment.autoCorrectionPref.setValue("0");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(fragment.nextWordPref.isEnabled());
        assertEquals(-1, ((FeatureFlags) ServiceManager.getService(ServiceType.SERVICE_SETTING)).autoCorrectionMode);
        fragment.autoCorrectionPref.setValue("1");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragment.nextWordPref.isEnabled());
    }
}
