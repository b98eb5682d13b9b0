/*
 * Sizes the theme guide grid once the RecyclerView has been measured. It derives a preview height
 * and margins from the view's size, the row and column counts and dimension resources, then
 * installs a ThemeAdapter and a GridSpacingDecoration. Nothing is done when the module is no
 * longer showing.
 */
package board.menu;

import android.content.res.Resources;

import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.blue.paris.butterfly.R;

import java.util.List;

public final class ThemeGuideLayoutTask implements Runnable {

    public final ThemeGuideModule module;
    public final RecyclerView recyclerView;
    public final Resources resources;
    public final int rowCount;
    public final int columnCount;
    public final List themes;

    public ThemeGuideLayoutTask(ThemeGuideModule module,
                         RecyclerView recyclerView,
                         Resources resources,
                         int rowCount,
                         int columnCount,
                         List themes) {
        this.module = module;
        this.recyclerView = recyclerView;
        this.resources = resources;
        this.rowCount = rowCount;
        this.columnCount = columnCount;
        this.themes = themes;
    }

    @Override
    public void run() {
        final ThemeGuideModule module = this.module;
        final RecyclerView recyclerView = this.recyclerView;
        final Resources resources = this.resources;
        final int rowCount = this.rowCount;
        final int columnCount = this.columnCount;
        final List themes = this.themes;
        if (module.isShowing()) {
            float marginLeft, columnMargin, rowMargin;
            float previewHeight;
            int width = recyclerView.getWidth();
            int height = recyclerView.getHeight();
            // Four stroke widths are taken from both the usable width and the usable height, after
            // padding.
            int gap = 4 * resources.getDimensionPixelSize(R.dimen.theme_guide_item_stroke_width);
            width = width - recyclerView.getPaddingLeft() - recyclerView.getPaddingRight() - gap;
            height = height - recyclerView.getPaddingTop() - recyclerView.getPaddingBottom() - gap;
            int horizontalMargin = resources.getDimensionPixelSize(R.dimen.theme_guide_horizontal_margin);
            int verticalMargin = resources.getDimensionPixelSize(R.dimen.theme_guide_vertical_margin);
            // Each preview is treated as 1.36 times as wide as it is high. Example with 1000x600
            // usable pixels, 2 rows, 2 columns and both margins at 20: tempHeight = (600 - 60) / 2
            // = 270, and marginX = (1000 - 734.4) / 3 ≈ 88.5.
            float tempHeight = ((height - verticalMargin * (rowCount + 1)) * 1.0f / rowCount);
            float marginX = (width - tempHeight * 1.36f * columnCount) * 1.0f / (columnCount + 1);
            // If previews sized from the height leave less than the horizontal margin, the height
            // is derived from the width instead. At width 600, marginX ≈ -44.8, so previewHeight =
            // (600 - 60) / 2 / 1.36 ≈ 198.5, and the rows share the spare height: rowMargin = (600
            // - 397) / 3 ≈ 67.6.
            if (marginX < horizontalMargin) {
                previewHeight = (width - horizontalMargin * (columnCount + 1)) * 1.0f / columnCount / 1.36f;
                marginLeft = horizontalMargin;
                rowMargin = (height - rowCount * previewHeight) * 1.0f / (rowCount + 1);
                columnMargin = 0;
            } else if (marginX > horizontalMargin) {
                previewHeight = tempHeight;
                rowMargin = verticalMargin;
                marginLeft = horizontalMargin;
                columnMargin = (int) ((marginX - horizontalMargin) * (columnCount + 1) / 2.0f);
            } else {
                previewHeight = tempHeight;
                rowMargin = verticalMargin;
                marginLeft = horizontalMargin;
                columnMargin = 0;
            }
            recyclerView.setAdapter(new ThemeGuideModule.ThemeAdapter(themes, (int) previewHeight));
            // The decoration receives marginLeft as its spacing, rowMargin as its vertical spacing
            // and columnMargin as its edge spacing.
            recyclerView.addItemDecoration(new ThemeGuideModule.GridSpacingDecoration(
                    columnCount, (int) marginLeft, (int) rowMargin, (int) columnMargin));
        }
    }
}
