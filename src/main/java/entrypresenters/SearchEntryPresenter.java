package entrypresenters;

import android.view.View;

import board.render.EntryPresenter;

import com.bralerix.inputmethod.keyboard.ui.view.function.FunctionStripView;

/** The function strip's search entry (entry type 1): a click turns the strip into the search bar. */
public final class SearchEntryPresenter extends EntryPresenter {
    @Override
    public void onEntryClick(View view) {
        FunctionStripView.showState(FunctionStripView.STATE_SEARCH);
    }
}
