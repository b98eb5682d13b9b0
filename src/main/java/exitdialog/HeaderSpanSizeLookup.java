/*
 * Span lookup for a GridLayoutManager that makes position 2 as wide as the given span count and
 * every other position one column wide.
 */
package exitdialog;

import androidx.recyclerview.widget.GridLayoutManager;

public final class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final int spanCount;

    public HeaderSpanSizeLookup(int spanCount) {
        this.spanCount = spanCount;
    }

    // The native ad at position 2 takes the whole row
    @Override
    public final int getSpanSize(int position) {
        if (position == 2) {
            return this.spanCount;
        }
        return 1;
    }
}
