/*
 * Tests ReferrerTracker.handleReferrer with URL-encoded install referrer strings. The first test
 * shows that the PlayCampaignReceiver flag in the default shared preferences stays false for a
 * null or undecodable referrer and turns true for a valid one. The second swaps
 * AdvertisingIdClient for a shadow with a fixed id, waits for InstallReferrerTracker.utmParams to
 * be cleared, and checks the Analytics log for a keyboard_install event carrying that id and the
 * utm fields.
 */
package referrer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.preference.PreferenceManager;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;

import app.peldefen.InstallReferrerTracker;

@RunWith(RobolectricTestRunner.class)
public class ReferrerTrackerTest {

    /** The install referrer is reported once; a null or malformed referrer leaves it to a later try. */
    @Test
    public void reportsTheReferrerOnce() {
        Context context = RuntimeEnvironment.getApplication();
        ReferrerTracker tracker = new ReferrerTracker(context);
        ReferrerTracker.handleReferrer(tracker, context, null);
        assertFalse(PreferenceManager.getDefaultSharedPreferences(context).getBoolean("PlayCampaignReceiver", false));
        // Ends in a percent escape cut short, so decoding fails and the flag stays unset for a
        // later try.
        ReferrerTracker.handleReferrer(tracker, context, "utm_source%3Dplay%2");
        assertFalse(PreferenceManager.getDefaultSharedPreferences(context).getBoolean("PlayCampaignReceiver", false));
        // Decodes to utm_source=play&utm_content=pkg, which is accepted and sets the flag.
        ReferrerTracker.handleReferrer(tracker, context, "utm_source%3Dplay%26utm_content%3Dpkg");
        assertTrue(PreferenceManager.getDefaultSharedPreferences(context).getBoolean("PlayCampaignReceiver", false));
    }

    /** Once the advertising id is fetched (off the main thread), the referrer's utm fields go out as keyboard_install. */
    @Test
    @Config(shadows = ReferrerTrackerTest.PlayServicesIdClient.class)
    public void sendsKeyboardInstallWithTheUtmFields() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ReferrerTracker.handleReferrer(new ReferrerTracker(context), context, "utm_source%3Dplay%26utm_content%3Dpkg");
        // Waits with plain sleeps, up to 200 times 10 ms (2 s), and takes a null utmParams to mean
        // the event has gone out.
        for (int i = 0; i < 200 && InstallReferrerTracker.utmParams != null; i++) Thread.sleep(10);
        // utm_content arrives as theme_source_pkg and the shadow's id as nu_gaid.
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream().anyMatch(log -> log.msg.startsWith("keyboard_install event show")
                && log.msg.contains("nu_gaid=gaid") && log.msg.contains("theme_source_pkg=pkg") && log.msg.contains("utm_source=play")));
    }

    /** A device with Play services, which knows its advertising id. */
    @Implements(AdvertisingIdClient.class)
    public static class PlayServicesIdClient {
        /**
         * Robolectric calls this static method in place of the real one, so no Play services
         * lookup happens.
         */
        @Implementation
        public static AdvertisingIdClient.Info getAdvertisingIdInfo(Context context) {
            return new AdvertisingIdClient.Info("gaid");
        }
    }
}
