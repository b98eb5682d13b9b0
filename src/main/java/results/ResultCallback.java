package results;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.bralerix.ui.themes.detail.ThemeDetailActivity;

/**
 * Shared activity-result callback; kind 1: the keyboard setup that the theme detail screen (setup
 * mode) started came back: on RESULT_OK the tryout opens.
 */
public final class ResultCallback implements ActivityResultCallback<ActivityResult> {
    public final Object target;
    public final int kind;

    public ResultCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        switch (kind) {
            default:
                ThemeDetailActivity activity = (ThemeDetailActivity) target;
                if (result.getResultCode() == -1) {
                    activity.openTryout();
                }
        }
    }
}
