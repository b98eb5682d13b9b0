package systembar;

import android.app.Activity;

import androidx.core.content.ContextCompat;

import com.ikeyboard.theme.blue.paris.butterfly.R;

/** Colours the status bar like the try-out screen's action bar. */
public final class SystemBarHelper {

    private SystemBarHelper() {
    }

    public static void apply(Activity activity) {
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.tryout_action_bar_color));
    }
}
