/*
 * Checks the About screen's rows and the hidden ten-tap copy of device info. The rate and update
 * rows both start the store page of the app's own package, and the privacy row starts a VIEW
 * intent. Ten version taps copy a text containing "DeviceUID = " only while the KikaTech tag is
 * loggable at error level. A pause after a few taps resets the count.
 */
package com.bralerix.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;

import com.ikeyboard.theme.blue.paris.butterfly.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** About's rows start their intents; ten version taps copy the device info only while KikaTech logs errors. */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void rowsStartTheirIntentsAndVersionTapsCopyOnlyWhenLoggable() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        activity.findViewById(R.id.about_rating_btn).performClick();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=" + activity.getPackageName(), rate.getDataString());
        activity.findViewById(R.id.about_update_btn).performClick();
        // The update row is expected to open the very same store URI as the rating row.
        assertEquals(rate.getDataString(), shadowOf(activity).getNextStartedActivity().getDataString());
        activity.findViewById(R.id.ll_privacy).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService("clipboard");
        for (int i = 0; i < 10; i++) {
            activity.findViewById(R.id.about_version_btn).performClick();
        }
        // After a copy the tap count starts again from zero.
        assertEquals(0, activity.tapCount);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("DeviceUID = "));

        clipboard.clearPrimaryClip();
        // With the minimum level raised to ASSERT, error logging on KikaTech is off, so ten more
        // taps must copy nothing.
        ShadowLog.setLoggable("KikaTech", Log.ASSERT);
        for (int i = 0; i < 10; i++) {
            activity.findViewById(R.id.about_version_btn).performClick();
        }
        assertNull(clipboard.getPrimaryClip());

        for (int i = 0; i < 3; i++) {
            activity.findViewById(R.id.about_version_btn).performClick();
        }
        // Three taps and then 600 ms without one must drop the count back to zero.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        assertEquals(0, activity.tapCount);
    }
}
