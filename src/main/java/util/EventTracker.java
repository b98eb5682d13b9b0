package util;

import android.content.res.Resources;

/** The size helper the theme cards call by this name: a(dp) is dp in pixels of this screen. */
public final class EventTracker {
    public static int a(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
