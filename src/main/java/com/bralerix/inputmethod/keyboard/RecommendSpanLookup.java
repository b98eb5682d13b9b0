/*
 * Gives each position of the recommend grid its span count. The position whose adapter view type
 * is 2, the trailing action button, takes the layout manager's full span count, so with the four
 * spans from createLayoutManager it fills a row; each sticker takes one span.
 */
package com.bralerix.inputmethod.keyboard;

import androidx.recyclerview.widget.GridLayoutManager;

public final class RecommendSpanLookup extends GridLayoutManager.SpanSizeLookup {
    public final Sticker2RecommendView recommendView;
    public final GridLayoutManager layoutManager;

    @Override
    public final int getSpanSize(int position) {
        // the action item takes the whole row
        boolean isSpan = recommendView.getAdapter().getItemViewType(position) == 2;
        if (isSpan) {
            return layoutManager.getSpanCount();
        } else {
            return 1;
        }
    }

    public RecommendSpanLookup(final Sticker2RecommendView recommendView,
                               final GridLayoutManager layoutManager) {
        this.recommendView = recommendView;
        this.layoutManager = layoutManager;
    }
}
