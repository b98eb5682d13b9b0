/*
 * Click listener that hands the SearchWord given at construction to the HistoryClickListener's
 * onCopyClick, whatever view reports the click, so each instance serves exactly one row's copy
 * button.
 */
package com.bralerix.inputmethod.keyboard.ui.view.function;

import android.view.View;

import com.bralerix.inputmethod.keyboard.search.SearchWord;

/** A tap on a search-history row's copy button. */
public final class HistoryCopyClickListener implements View.OnClickListener {
    public final JalbeNixView.HistoryClickListener listener;
    public final SearchWord item;

    public HistoryCopyClickListener(JalbeNixView.HistoryClickListener listener, SearchWord item) {
        this.listener = listener;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        listener.onCopyClick(item);
    }
}
