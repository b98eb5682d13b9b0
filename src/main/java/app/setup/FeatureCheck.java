package app.setup;

import android.content.Context;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.core.app.NotificationManagerCompat;

/**
 * Keyboard setup state: whether this app's keyboard is enabled in the system and chosen as the
 * current one, and whether the app may post notifications.
 */
public final class FeatureCheck {

    private FeatureCheck() {
    }

    public static boolean isKeyboardEnabled(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return false;
        }
        for (InputMethodInfo info : imm.getEnabledInputMethodList()) {
            if (context.getPackageName().equals(info.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isKeyboardSelected(Context context) {
        String current = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
        return current != null && current.startsWith(context.getPackageName() + "/");
    }

    /** Setup is still to do while the keyboard is not enabled or not the current one. */
    public static boolean needsSetup(Context context) {
        return !isKeyboardEnabled(context) || !isKeyboardSelected(context);
    }

    public static boolean needsKeyboardSetup(Context context) {
        return needsSetup(context);
    }

    /** True when the setup screen has work to do before the keyboard can be tried. */
    public static boolean isSupported(Context context) {
        return needsSetup(context);
    }

    public static boolean isEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
