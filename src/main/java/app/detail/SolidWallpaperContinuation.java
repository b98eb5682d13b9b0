/*
 * Holds the suspended state of WallpaperSetAsViewModel.setSolidWallpaper. On resumption,
 * invokeSuspend saves the incoming result and calls that static method again with this object as
 * the continuation, passing null for both other arguments. The Integer flag slot is not touched
 * here.
 */
package app.detail;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.bralerix.ui.detail.WallpaperSetAsViewModel", f = "WallpaperSetAsViewModel.kt", l = 121, m = "setSolidWallpaper")
public final class SolidWallpaperContinuation extends ContinuationImpl {
    public WallpaperSetAsViewModel viewModel;
    public Integer flag;
    public Object result;
    public int label;
    public final WallpaperSetAsViewModel target;

    public SolidWallpaperContinuation(WallpaperSetAsViewModel target,
            Continuation<? super SolidWallpaperContinuation> continuation) {
        super((Continuation) continuation);
        this.target = target;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is set; the lower 31 bits of label are unchanged.
        label |= 0x80000000;
        return WallpaperSetAsViewModel.setSolidWallpaper(target, null, null, this);
    }
}
