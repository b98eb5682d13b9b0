package reporting;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import analytics.Analytics;

/**
 * Takes log messages on its handler: what is the message code (1003 the app launch) and obj the
 * event's Bundle; each is written to the log.
 */
public final class LogReporter {
    public static final int MSG_LAUNCH = 1003;

    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            Analytics.logEvent(null, msg.what == MSG_LAUNCH ? "app_launch" : "log_" + msg.what, "event", msg.obj);
        }
    };
}
