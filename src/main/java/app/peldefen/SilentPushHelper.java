/*
 * Decides whether a local reminder notification may be shown, and builds and posts it. The check
 * and the task work together. The task picks its icon, title and text by the current resource
 * index when it is built, re-checks the show rules when it runs, then posts the notification,
 * moves the index on by one and counts the push as not yet clicked.
 */
package app.peldefen;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.ikeyboard.theme.blue.paris.butterfly.R;
import com.bralerix.event.app.AppEventLogger;
import com.bralerix.ui.entry.EntryActivity;

import java.util.Calendar;

import core.AppContextHolder;
import app.setup.FeatureCheck;
import silentpush.ResourceIndex;
import util.DeviceUtil;
import util.PrefUtil;

public final class SilentPushHelper {

    /**
     * Every rule must pass. The push preference must be on, and it defaults to true. The local
     * hour must be from 9 up to but not including 22, so 21:59 passes and 22:00 fails. The device
     * and feature checks must pass. Fewer than two shown pushes may be unclicked.
     */
    public static boolean canShowSilentPush(@NonNull Context context) {
        Context appContext = AppContextHolder.getInstance().getContext();
        // The preference is read through the application-wide context, while the passed context is
        // used only for the device and feature checks.
        if (!PreferenceManager.getDefaultSharedPreferences(appContext)
                .getBoolean("pref_push_key", true)) {
            return false;
        }
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        boolean hourCheck = hour >= 9 && hour < 22;
        if (!hourCheck) {
            return false;
        }
        if (!DeviceUtil.isEligible(context)) {
            return false;
        }
        if (!FeatureCheck.isEnabled(context)) {
            return false;
        }
        int silentPushNoClickCount = PrefUtil.getInt("sp_push_no_click_count", 0);
        return silentPushNoClickCount < 2;
    }

    /**
     * Carries the resources for one notification. They are chosen in the constructor, so the text
     * matches the index in effect at build time, even if run() comes later.
     */
    public static final class SilentPushTask implements Runnable {
        public Context context;
        public String title;
        public String content;
        public int iconRes;

        public SilentPushTask(@NonNull Context context) {
            // load icon
            //noinspection ResourceType
            switch (ResourceIndex.getIndex()) {
                case 1:
                    iconRes = R.drawable.silent_push_icon_index_1;
                    break;
                case 2:
                    iconRes = R.drawable.ic_icon;
                    break;
                case 3:
                    iconRes = R.drawable.silent_push_icon_index_3;
                    break;
                case 4:
                    iconRes = R.drawable.silent_push_icon_index_4;
                    break;
                case 5:
                    iconRes = R.drawable.silent_push_icon_index_5;
                    break;
                default:
                    iconRes = R.drawable.silent_push_icon_index_0;
                    break;
            }
            //load title
            int mode = ResourceIndex.getIndex();
            //noinspection ResourceType
            switch (mode) {
                case 1:
                    title = context.getString(R.string.silent_push_title_index_1);
                    break;
                case 2:
                    // The format arguments come from a helper that turns a hex code-point string
                    // into text. The -1 is passed through unchanged.
                    title = context.getString(R.string.silent_push_title_index_2,
                            com.google.gson.internal.b.codePointText("1f60a", -1));
                    break;
                case 3:
                    title = context.getString(R.string.silent_push_title_index_3);
                    break;
                case 4:
                    title = context.getString(R.string.silent_push_title_index_4,
                            com.google.gson.internal.b.codePointText("1f4a6", -1),
                            com.google.gson.internal.b.codePointText("1f4a6", -1));

                    break;
                case 5:
                    title = context.getString(R.string.silent_push_title_index_5);
                    break;
                default:
                    // The default branch covers index 0 and any value outside 1 to 5.
                    title = context.getString(R.string.silent_push_title_index_0,
                            com.google.gson.internal.b.codePointText("1f388", -1));
                    break;
            }

            //load content
            int index = ResourceIndex.getIndex();
            //noinspection ResourceType
            switch (index) {
                case 1:
                    content = context.getString(R.string.silent_push_content_index_1);
                    break;
                case 2:
                    content = context.getString(R.string.silent_push_content_index_2);
                    break;
                case 3:
                    content = context.getString(R.string.silent_push_content_index_3);
                    break;
                case 4:
                    content = context.getString(R.string.silent_push_content_index_4);
                    break;
                case 5:
                    content = context.getString(R.string.silent_push_content_index_5);
                    break;
                default:
                    content = context.getString(R.string.silent_push_content_index_0,
                            com.google.gson.internal.b.codePointText("2728", -1));
                    break;
            }
            // Only the application context is kept, so the task holds no reference to a caller's
            // activity.
            this.context = context.getApplicationContext();
        }

        @Override
        public void run() {
            // The rules are checked again at run time, because the hour or the counters may have
            // changed since the task was built.
            if (null == content || !canShowSilentPush(context)) {
                return;
            }
            //可以显示
            int count = PrefUtil.getInt("sp_push_count", 0);
            count++;
            PrefUtil.putInt("sp_push_count", count);
            String countString = String.valueOf(count);
            String curIndex = String.valueOf(ResourceIndex.getIndex());
            Intent intent = new Intent(context, EntryActivity.class);
            // NEW_TASK is needed to start an activity from a non-activity context. CLEAR_TASK also
            // drops the app's existing task, so the entry screen starts fresh.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("from_silent_push", true);
            intent.putExtra("from_silent_push_count", countString);
            intent.putExtra("from_silent_push_text", curIndex);
            PendingIntent contentIntent = com.google.gson.internal.b.activityPendingIntent(context, intent);

            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
            Notification notification = builder.setSmallIcon(R.drawable.ic_notif)
                    .setAutoCancel(true)
                    .setContentIntent(contentIntent)
                    .setDefaults(Notification.DEFAULT_VIBRATE)
                    .setContentText(content)
                    .setContentTitle(title)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), iconRes))
                    .build();
            // The fixed id 0 makes each new push replace the previous one instead of stacking.
            nm.notify(0, notification);

            // advance to the next resource index
            int resIndex = (ResourceIndex.getIndex() + 1) % 6;
            PrefUtil.putInt("sp_last_res_index", resIndex);
            // The cached index is reset and refreshed so that the next getIndex() call reflects
            // the value just stored.
            ResourceIndex.cachedIndex = -1;
            ResourceIndex.refresh();

            int noClickCount = PrefUtil.getInt("sp_push_no_click_count", 0);
            // Every shown push adds one. After two shows, canShowSilentPush returns false until
            // the stored count falls below 2.
            PrefUtil.putInt("sp_push_no_click_count", noClickCount + 1);

            AppEventLogger.EventParams params = new AppEventLogger.EventParams();
            params.put("count", countString);
            params.put("text", curIndex);
            AppEventLogger.log("push", "notification", "item", params);
            // The same parameters, count and text index, go to both events.
            AppEventLogger.log("push_notification", "show", "page", params);
        }
    }
}
