/*
 * Holds the suspended state of WallpaperSetAsViewModel.setInternalWallpaper. When the coroutine is
 * resumed, invokeSuspend records the incoming result and calls that static method again with this
 * object as its continuation, passing null for the other argument. The Integer flag slot is left
 * untouched here.
 */
package app.detail;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.bralerix.ui.detail.WallpaperSetAsViewModel", f = "WallpaperSetAsViewModel.kt", l = 134, m = "setInternalWallpaper")
public final class InternalWallpaperContinuation extends ContinuationImpl {
    public WallpaperSetAsViewModel viewModel;
    public Integer flag;
    public Object result;
    public int label;
    public final WallpaperSetAsViewModel target;

    public InternalWallpaperContinuation(WallpaperSetAsViewModel target,
            Continuation<? super InternalWallpaperContinuation> continuation) {
        super((Continuation) continuation);
        this.target = target;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is set; the lower 31 bits of label are kept.
        label |= 0x80000000;
        return WallpaperSetAsViewModel.setInternalWallpaper(target, null, this);
    }
}
