package entrypresenters;

import android.view.View;

import app.emoji.ui.ExtraRouter;
import board.module.ModuleBase;
import board.panel.ClipboardKeys;
import board.render.EntryPresenter;

/** The function strip's extra entry (entry type 6): a click opens the main menu, or closes it. */
public final class ExtraEntryPresenter extends EntryPresenter {
    @Override
    public void onEntryClick(View view) {
        ModuleBase menu = ExtraRouter.getPanel(ClipboardKeys.BOARD_MENU);
        if (menu != null && menu.isShowing()) {
            ExtraRouter.closePanel(ClipboardKeys.BOARD_MENU);
        } else {
            ExtraRouter.openPanel(ClipboardKeys.BOARD_MENU, null);
        }
    }
}
