package com.facebook.appevents;

import app.emoji.ui.ExtraRouter;
import board.panel.ClipboardKeys;

/**
 * The app's shared posted task (not part of the Facebook SDK).
 */
public final class CloseThemeGuideTask implements Runnable {
    /** Closes the keyboard's theme guide once a theme was picked in it. */
    public static final CloseThemeGuideTask INSTANCE = new CloseThemeGuideTask();

    @Override
    public final void run() {
        ExtraRouter.closePanel(ClipboardKeys.BOARD_THEME_GUIDE);
    }
}
