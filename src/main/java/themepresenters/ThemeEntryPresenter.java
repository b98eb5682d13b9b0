package themepresenters;

import android.view.View;

import app.emoji.ui.ExtraRouter;
import board.panel.ClipboardKeys;
import board.render.EntryPresenter;

/** The function strip's theme entry (entry type 2): a click opens the keyboard's theme panel. */
public final class ThemeEntryPresenter extends EntryPresenter {
    @Override
    public void onEntryClick(View view) {
        ExtraRouter.openPanel(ClipboardKeys.BOARD_THEME, null);
    }
}
