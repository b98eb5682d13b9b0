/*
 * Builds a log message reporting AdState.isFirstExit and AdState.lastEnterAdShown. As a
 * zero-argument function object with one shared INSTANCE, it builds the text only when invoke
 * runs, so the message shows the flags at that moment, not when the lambda was passed along.
 */
package ads;

import logging.LogMessage;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import ads.AdState;

public final class WallpaperExitLog extends Lambda implements Function0 {
    public static final WallpaperExitLog INSTANCE = new WallpaperExitLog();

    @Override
    public final Object invoke() {
        return LogMessage.message("wallpaper detail exit  >>>>>> isFirstExit ").append(AdState.isFirstExit).append(" lastEnterAdShown ").append(AdState.lastEnterAdShown).toString();
    }

    public WallpaperExitLog() {
        super(0);
    }
}
