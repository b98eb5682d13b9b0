/*
 * Click listener that hands the SearchWord and the position given at construction to the
 * HistoryClickListener's onRemoveClick.
 */
package com.bralerix.inputmethod.keyboard.ui.view.function;

import android.view.View;

import com.bralerix.inputmethod.keyboard.search.SearchWord;

/** A tap on a search-history row's remove button. */
public final class HistoryRemoveClickListener implements View.OnClickListener {
    public final JalbeNixView.HistoryClickListener listener;
    public final SearchWord item;
    /**
     * This is the row's index when the listener was made; it is passed on unchanged, so it can go
     * stale if rows shift afterwards.
     */
    public final int position;

    public HistoryRemoveClickListener(JalbeNixView.HistoryClickListener listener, SearchWord item, int position) {
        this.listener = listener;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        listener.onRemoveClick(item, position);
    }
}
