package utils;

import android.os.Build;

/** Whether animated WebP stickers can be shown (the platform decodes them from Android P on). */
public final class WebpSupport {

    private WebpSupport() {
    }

    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    /** WebP stickers are used where supported. */
    public static boolean isEnabled() {
        return isSupported();
    }
}
