package com.facebook.appevents;

import app.emoji.ui.ExtraRouter;
import board.panel.ClipboardKeys;

/**
 * The app's shared posted task under this short name (not part of the Facebook SDK).
 */
public final class j_2 implements Runnable {
    /** Closes the keyboard's theme guide once a theme was picked in it. */
    public static final j_2 f = new j_2();

    @Override
    public final void run() {
        ExtraRouter.closePanel(ClipboardKeys.BOARD_THEME_GUIDE);
    }
}
