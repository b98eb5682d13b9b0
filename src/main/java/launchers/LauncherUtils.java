package launchers;

import android.content.ActivityNotFoundException;

import androidx.activity.result.ActivityResultLauncher;

/** Launches for a result; a launch no activity can take is only printed. */
public final class LauncherUtils {
    private LauncherUtils() {
    }

    public static <I> void safeLaunch(ActivityResultLauncher<I> launcher, I input) {
        try {
            launcher.launch(input);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
