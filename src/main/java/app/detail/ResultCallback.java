package app.detail;

import android.content.Context;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.internal.Intrinsics;

import wallpaper.WallpaperState;

public final class ResultCallback implements ActivityResultCallback<ActivityResult> {

    public final WallpaperSetAsFragment fragment;

    public ResultCallback(WallpaperSetAsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(ActivityResult result) {

        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        // -1 is RESULT_OK. Any other code, including a cancel, only clears the loading flag and
        // keeps the fragment open.
        if (result.getResultCode() == -1) {
            WallpaperState wallpaperState = WallpaperState.INSTANCE;
            Context applicationContext = this.fragment.requireContext().getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "requireContext().applicationContext");
            wallpaperState.onWallpaperSet(applicationContext);
            // This allows state loss so the dismissal does not throw if the fragment's state is
            // already saved.
            this.fragment.dismissAllowingStateLoss();
            WallpaperSetAsFragment.SetAsListener alterWallpaperListener = this.fragment.listener;
            if (alterWallpaperListener != null) {
                // If a listener is set, it is told with 0.
                alterWallpaperListener.onSetAsSelected(0);
            }
        } else {
            this.fragment.getViewModel().getLoadingLiveData().setValue(Boolean.FALSE);
        }

    }
}
