/*
 * Shared activity-result callback that casts the result to ActivityResult and reads
 * AppSettingsActivity's companion, taking no other action.
 */
package app.settings;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.bralerix.ui.settings.AppSettingsActivity;

public final class SettingsResultCallback implements ActivityResultCallback {
    public static final SettingsResultCallback instance = new SettingsResultCallback();

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        AppSettingsActivity.Companion companion = AppSettingsActivity.Companion;
    }
}
