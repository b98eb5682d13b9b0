package referrer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReferrerTrackerTest {

    /** Job 7: the install referrer is reported once; a null referrer leaves it to a later try. */
    @Test
    public void reportsTheReferrerOnce() {
        Context context = RuntimeEnvironment.getApplication();
        ReferrerTracker tracker = new ReferrerTracker(context);
        ReferrerTracker.handleReferrer(tracker, context, null);
        assertFalse(PreferenceManager.getDefaultSharedPreferences(context).getBoolean("PlayCampaignReceiver", false));
        ReferrerTracker.handleReferrer(tracker, context, "utm_source%3Dplay%26utm_content%3Dpkg");
        assertTrue(PreferenceManager.getDefaultSharedPreferences(context).getBoolean("PlayCampaignReceiver", false));
    }
}
