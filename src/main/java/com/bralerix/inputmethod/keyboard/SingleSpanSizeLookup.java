/*
 * Makes every grid item take exactly one span, so a row holds as many items as the grid has
 * columns.
 */
package com.bralerix.inputmethod.keyboard;

import androidx.recyclerview.widget.GridLayoutManager;

public final class SingleSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    @Override
    public final int getSpanSize(int i) {
        return 1;
    }
}
