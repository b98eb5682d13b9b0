package util;

import android.content.Context;

/** The colour a dialog button is drawn with: the colour value given, already resolved from its resource. */
public final class ColorHelper {
    private ColorHelper() {
    }

    public static int resolveColor(Context context, int color) {
        return color;
    }
}
