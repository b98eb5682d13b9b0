/*
 * Gives each grid cell left and right offsets spread across spanCount columns (5 by default) from
 * its adapter position; with hasEdge, which the constructor sets, the outer edges get the full
 * spacing and each item a bottom gap.
 */
package app.grid;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public boolean hasEdge;
    public int spacing;
    public int spanCount = 5;

    public GridSpacingDecoration(int spacing) {
        this.spacing = spacing;
        this.hasEdge = true;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        int count = this.spanCount;
        int column = childAdapterPosition % count;
        if (this.hasEdge) {
            // With spacing 10 and 5 columns, column 0 gets left 10 and right 2, column 4 left 2
            // and right 10.
            rect.left = this.spacing - ((column * this.spacing) / count);
            int nextColumn = column + 1;
            rect.right = (nextColumn * this.spacing) / this.spanCount;
            rect.bottom = this.spacing;
            return;
        }
        rect.left = (column * this.spacing) / count;
        rect.right = this.spacing - (((column + 1) * this.spacing) / this.spanCount);
    }
}
