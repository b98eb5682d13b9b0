/*
 * Sets how wide each cell is in the wallpaper result grid. A wallpaper takes one span, and any
 * other item, such as an ad or a placeholder, fills the whole row.
 */
package app.charge2;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bralerix.data.model.WallpaperItem;
import com.bralerix.ui.result.WallpaperResultActivity;

import kotlin.jvm.internal.Intrinsics;

public final class WallpaperSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final WallpaperResultActivity activity;

    public final int spanCount;

    public WallpaperSpanSizeLookup(WallpaperResultActivity activity, int spanCount) {
        this.activity = activity;
        this.spanCount = spanCount;
    }

    @Override
    public int getSpanSize(int position) {
        // Reads the activity's item list directly, so position must be a valid index into it, or
        // get throws.
        Object item = activity.items.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "items[position]");
        if (item instanceof WallpaperItem) return 1;
        return spanCount;
    }
}
