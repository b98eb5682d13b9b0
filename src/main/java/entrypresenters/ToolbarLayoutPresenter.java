package entrypresenters;

import android.view.View;

import board.render.EntryPresenter;
import layoutmode.KeyboardLayoutManager;
import strip.StripStateProvider;

/**
 * The function strip's layout entry (entry type 8), offered in layout mode 2: a click takes the
 * one-handed layout and rebuilds the strip (the entry leaves it).
 */
public final class ToolbarLayoutPresenter extends EntryPresenter {
    @Override
    public void onEntryClick(View view) {
        KeyboardLayoutManager.current.mode = 1;
        StripStateProvider.getInstance().refresh();
    }
}
