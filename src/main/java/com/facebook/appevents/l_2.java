package com.facebook.appevents;

import android.content.Context;
import android.provider.Settings;

/**
 * App logic kept under a library-like name. e(context) answers the first step of the charge
 * pack sheet, "allow display over other apps": whether this app may draw over other apps. The
 * sheet's callers name the answer isMember/isByVip, but what they gate is the float-window
 * permission step (permission* and floatWindowCta views, Listener.onPermissionRequested).
 * b_3 is a marker field its readers load and discard.
 */
public final class l_2 {
    public static int b_3;

    private l_2() {
    }

    public static boolean e(Context context) {
        return Settings.canDrawOverlays(context);
    }
}
