package entrypresenters;

import android.view.View;

import app.emoji.ui.ExtraRouter;
import board.menu.BoardInputHolder;
import board.panel.ClipboardKeys;
import board.render.EntryPresenter;

/** The suggestion strip's close entry (entry type 7): a click hides the suggested words. */
public final class CloseSuggestionPresenter extends EntryPresenter {
    @Override
    public void onEntryClick(View view) {
        BoardInputHolder holder = (BoardInputHolder) ExtraRouter.getPanel(ClipboardKeys.BOARD_INPUT);
        if (holder != null && holder.suggestionPanel != null) {
            holder.suggestionPanel.hide();
        }
    }
}
