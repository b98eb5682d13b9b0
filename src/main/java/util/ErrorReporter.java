package util;

import android.util.Log;

/** Reports a caught exception: it goes to the log (no crash server). */
public final class ErrorReporter {
    public static void report(Throwable e) {
        Log.e("ErrorReporter", "caught", e);
    }
}
