package com.bralerix.inputmethod.keyboard.ui.view.function;

import com.bralerix.inputmethod.keyboard.search.SearchWord;

/**
 * The search bar's history rows: a row's text searches it again, copy puts it in the field to
 * edit, remove drops it from the history.
 */
public final class SearchHistoryClickListener implements JalbeNixView.HistoryClickListener {
    public final JalbeNixView view;

    public SearchHistoryClickListener(JalbeNixView view) {
        this.view = view;
    }

    @Override
    public void onContentClick(SearchWord item) {
        view.setSearchContent(item.text);
        view.presenter.submitSearch();
    }

    @Override
    public void onCopyClick(SearchWord item) {
        view.setSearchContent(item.text);
        view.setSelection(item.text.length());
    }

    @Override
    public void onRemoveClick(SearchWord item, int position) {
        view.presenter.model.removeUserHistory(item.text);
        view.presenter.refreshHistory();
    }
}
