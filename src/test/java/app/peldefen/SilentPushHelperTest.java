/*
 * Checks SilentPushHelper's SilentPushTask against the local hour, which the test sets by changing
 * the default TimeZone and restores after each test. It runs the task at 23 and at 12, reads
 * notification id 0 from the shadow NotificationManager, and follows the sp_push_count preference
 * through PrefUtil. It then starts EntryActivity with the intent saved in the notification's
 * PendingIntent, after which the no-click count reads zero and canShowSilentPush returns true.
 */
package app.peldefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;

import java.util.Calendar;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.bralerix.ui.entry.EntryActivity;
import util.PrefUtil;

@RunWith(RobolectricTestRunner.class)
public class SilentPushHelperTest {
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /** Pins the local hour by choosing the time zone. */
    private static void localHour(int hour) {
        // Offset is the target hour minus the current UTC hour, folded into -12..+11: with UTC 5
        // and target 12, (12-5+36)%24-12 = 7, giving "GMT+07"; with UTC 20 and target 23, 39%24-12
        // = 3. The +36 keeps the operand of % positive.
        int utc = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", ((hour - utc + 36) % 24) - 12)));
    }

    /** In the day a push is posted and counted; two unclicked pushes stop further ones until one is tapped; none at night. */
    @Test
    public void postsInTheDayUntilTwoGoUnclicked() {
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        localHour(23);
        new SilentPushHelper.SilentPushTask(context).run();
        // At 23 the task posts nothing.
        assertNull(shadowOf(nm).getNotification(0));
        localHour(12);
        new SilentPushHelper.SilentPushTask(context).run();
        assertNotNull(shadowOf(nm).getNotification(0));
        assertEquals(1, PrefUtil.getInt("sp_push_count", 0));
        // Two more runs move the count from 1 only to 2, so the second of them posted nothing.
        new SilentPushHelper.SilentPushTask(context).run();
        new SilentPushHelper.SilentPushTask(context).run();
        assertEquals(2, PrefUtil.getInt("sp_push_count", 0));
        // Tapping the push opens the app with from_silent_push: the unclicked count starts again.
        Robolectric.buildActivity(EntryActivity.class, shadowOf(shadowOf(nm).getNotification(0).contentIntent).getSavedIntent()).create();
        assertEquals(0, PrefUtil.getInt("sp_push_no_click_count", -1));
        assertTrue(SilentPushHelper.canShowSilentPush(context));
    }
}
