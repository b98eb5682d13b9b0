/*
 * Holds the suspended state of WallpaperSetAsViewModel.setVideoWallpaper. When resumed,
 * invokeSuspend stores the incoming result and calls that static method again with this object as
 * its continuation, with null for the other argument.
 */
package app.detail;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.bralerix.ui.detail.WallpaperSetAsViewModel", f = "WallpaperSetAsViewModel.kt", l = 108, m = "setVideoWallpaper")
public final class VideoWallpaperContinuation extends ContinuationImpl {
    public WallpaperSetAsViewModel viewModel;
    public Object result;
    public int label;
    public final WallpaperSetAsViewModel target;

    public VideoWallpaperContinuation(WallpaperSetAsViewModel target,
            Continuation<? super VideoWallpaperContinuation> continuation) {
        super((Continuation) continuation);
        this.target = target;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit alone, keeping the lower 31 bits of label.
        label |= 0x80000000;
        return WallpaperSetAsViewModel.setVideoWallpaper(target, null, this);
    }
}
