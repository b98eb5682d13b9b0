package menugrid;

import androidx.recyclerview.widget.GridLayoutManager;

/** Each menu card takes one column of the grid. */
public final class MenuSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    @Override
    public int getSpanSize(int position) {
        return 1;
    }
}
