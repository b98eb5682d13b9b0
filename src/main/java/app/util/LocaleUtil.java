/*
 * Reports whether a locale lays text out right to left, using the platform's direction for that
 * locale.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import java.util.Locale;

/** Text direction of a locale. */
public final class LocaleUtil {

    private LocaleUtil() {
    }

    public static boolean isRtl(Context context, Locale locale) {
        return TextUtils.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL;
    }

    public static boolean isRtl(Context context) {
        // Uses the first locale in the configuration's list, the user's top preference; the
        // context only supplies that list.
        return isRtl(context, context.getResources().getConfiguration().getLocales().get(0));
    }
}
