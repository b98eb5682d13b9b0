package tryout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.bralerix.ui.tryout.TryoutKeyboardActivity;

/**
 * Keyboard setup started from the tryout screen came back: once it is done (RESULT_OK) the theme
 * tried is looked up and applied again.
 */
public final class TryoutResultCallback implements ActivityResultCallback<ActivityResult> {
    public final TryoutKeyboardActivity activity;

    public TryoutResultCallback(TryoutKeyboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (result.getResultCode() == -1) {
            activity.refreshActivateState();
        }
    }
}
