/*
 * Shared message supplier for the wallpaper detail screen; each invoke reads AdState.isFirstEnter
 * and AdState.lastEnterAdShown at call time, not when the instance was created.
 */
package ads;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import ads.AdState;

public final class WallpaperEnterLogger extends Lambda implements Function0 {
    public static final WallpaperEnterLogger instance = new WallpaperEnterLogger();

    public WallpaperEnterLogger() {
        super(0);
    }

    @Override // im.Function0
    public final Object invoke() {
        return "wallpaper detail enter >>>>>> isFirstEnter " + AdState.isFirstEnter + " lastEnterAdShown " + AdState.lastEnterAdShown;
    }
}
