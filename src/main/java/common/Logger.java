package common;

import android.util.Log;

/** Debug log lines under a tag. */
public final class Logger {
    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
