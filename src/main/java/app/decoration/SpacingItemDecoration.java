package app.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Insets every item of a list by a fixed Rect: padding in left-to-right layouts, its mirror
 * paddingRtl in right-to-left ones, and blank for a view with no adapter position.
 */
public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final Rect padding;
    public final Rect paddingRtl;
    public final Rect blank;

    public SpacingItemDecoration(Rect padding, Rect paddingRtl, Rect blank) {
        this.padding = padding;
        this.paddingRtl = paddingRtl;
        this.blank = blank;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) == RecyclerView.NO_POSITION) {
            outRect.set(this.blank);
        } else if (parent.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            outRect.set(this.paddingRtl);
        } else {
            outRect.set(this.padding);
        }
    }
}
