package launch;

import android.content.ActivityNotFoundException;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

/**
 * Starts an activity for its result through a registered launcher; an intent no activity takes is
 * dropped instead of crashing the screen.
 */
public final class Launchers {
    private Launchers() {
    }

    public static void launch(ActivityResultLauncher<Intent> launcher, Intent intent) {
        try {
            launcher.launch(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
