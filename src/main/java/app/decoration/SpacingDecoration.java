/*
 * Adds fixed spacing around the cells of a RecyclerView. Each cell gets 6 dp on the left and right
 * and 8 dp on top, converted to pixels once at construction. Adapter positions listed in positions
 * get no spacing.
 */
package app.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashSet;

import kotlin.jvm.internal.Intrinsics;
import utils.DensityUtils;

public final class SpacingDecoration extends RecyclerView.ItemDecoration {

    public final int horizontalSpacing;

    public final int verticalSpacing;

    /**
     * Starts empty. A position added here is skipped by getItemOffsets and keeps the zero offsets
     * set by super.
     */
    public LinkedHashSet<Integer> positions = new LinkedHashSet<>();

    public SpacingDecoration(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.horizontalSpacing = DensityUtils.dpToPx(context, 6.0f);
        this.verticalSpacing = DensityUtils.dpToPx(context, 8.0f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // The base call zeroes outRect, so the returns below leave the cell with no spacing.
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        // -1 is RecyclerView.NO_POSITION. It is returned for a view that has no adapter position,
        // for example while it is being removed.
        if (position == -1) return;
        if (positions.contains(position)) {
            return;
        }
        int column = (positions.size() + position) % 2;
        // The bottom offset stays 0. The vertical gap between rows comes only from each cell's top
        // offset.
        outRect.set(horizontalSpacing, verticalSpacing, horizontalSpacing, 0);
    }
}
