/*
 * Receives the outcome of the keyboard setup screen started through HomeFragment.setupLauncher,
 * and opens the tryout keyboard only when setup reports success.
 */
package app.themes.viewmodel;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.internal.Intrinsics;

public final class TryoutResultCallback implements ActivityResultCallback {
    public final HomeFragment fragment;

    public TryoutResultCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object activityResult) {
        HomeFragment self = this.fragment;
        ActivityResult result = (ActivityResult) activityResult;
        Intrinsics.checkNotNullParameter(self, "this$0");
        // -1 is Activity.RESULT_OK; a cancelled or any other result does nothing.
        if (result.getResultCode() == -1) {
            self.openTryoutKeyboard();
        }
    }
}
