package localization;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/** The locale the app shows text in: the device's current one. */
public final class AppLocale {
    public static final AppLocale INSTANCE = new AppLocale();
    public static final AppLocale instance = INSTANCE;

    private AppLocale() {
    }

    public Locale getLocale() {
        return Locale.getDefault();
    }

    /** Makes context's resources use the app locale. */
    public static void apply(Context context) {
        if (context == null) {
            return;
        }
        Configuration config = context.getResources().getConfiguration();
        Locale locale = INSTANCE.getLocale();
        if (!locale.equals(config.getLocales().get(0))) {
            config.setLocale(locale);
            context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
        }
    }
}
