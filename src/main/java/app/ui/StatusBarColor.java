package app.ui;

import android.app.Activity;

/** Sets the status bar colour of an activity's window. */
public final class StatusBarColor {

    private StatusBarColor() {
    }

    public static void set(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }
}
