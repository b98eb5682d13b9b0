package entrypresenters;

import android.view.View;

import board.menu.NavClickListener;
import board.render.EntryPresenter;

/** The function strip's "more" entry (entry type 0): a click opens the keyboard's main menu. */
public final class MoreEntryPresenter extends EntryPresenter {
    @Override
    public void onEntryClick(View view) {
        new NavClickListener(this, 2).onClick(view);
    }
}
