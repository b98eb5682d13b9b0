package tracking;

import android.util.Log;

/** Records which app the keyboard was opened in and how (the kind code); kept in the log. */
public final class InputMethodTracker {
    public static final InputMethodTracker instance = new InputMethodTracker();

    public static InputMethodTracker getInstance() {
        return instance;
    }

    public void record(int kind, String packageName) {
        Log.i(analytics.Analytics.TAG, "input_method " + kind + " " + packageName);
    }
}
