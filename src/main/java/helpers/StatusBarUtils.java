/*
 * Gives the activity's status bar a white background and asks for dark status bar icons so they
 * stay visible on it.
 */
package helpers;

import android.app.Activity;
import android.graphics.Color;
import android.view.Window;

import androidx.core.view.WindowCompat;

/** Light status bar: white background with dark icons. */
public final class StatusBarUtils {

    private StatusBarUtils() {
    }

    public static void apply(Activity activity) {
        Window window = activity.getWindow();
        window.setStatusBarColor(Color.WHITE);
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(true);
    }
}
