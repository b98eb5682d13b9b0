/*
 * Holds the suspended state of WallpaperSetAsViewModel.setParallaxWallpaper. On resumption,
 * invokeSuspend saves the incoming result and calls that static method again with this object as
 * its continuation, passing null in place of the other argument.
 */
package app.detail;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.bralerix.ui.detail.WallpaperSetAsViewModel", f = "WallpaperSetAsViewModel.kt", l = 85, m = "setParallaxWallpaper")
public final class ParallaxWallpaperContinuation extends ContinuationImpl {
    public WallpaperSetAsViewModel viewModel;
    public Object result;
    public int label;
    public final WallpaperSetAsViewModel target;

    public ParallaxWallpaperContinuation(WallpaperSetAsViewModel target,
            Continuation<? super ParallaxWallpaperContinuation> continuation) {
        super((Continuation) continuation);
        this.target = target;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets just the sign bit; the lower 31 bits of label stay as they were.
        label |= 0x80000000;
        return WallpaperSetAsViewModel.setParallaxWallpaper(target, null, this);
    }
}
