/*
 * Shared message supplier for the wallpaper detail screen; each invoke reads
 * AdState.lastEnterAdShown at call time, so the text always reflects the current value.
 */
package ads;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import ads.AdState;

public final class WallpaperAdShownLogger extends Lambda implements Function0 {
    public static final WallpaperAdShownLogger instance = new WallpaperAdShownLogger();

    public WallpaperAdShownLogger() {
        super(0);
    }

    @Override // im.Function0
    public final Object invoke() {
        return "wallpaper detail enter <<<<< lastEnterAdShown " + AdState.lastEnterAdShown;
    }
}
