package categorystyle;

import android.content.res.Resources;
import android.graphics.Color;

/**
 * Spacing and background of the category grid's cells, in pixels of this screen's density.
 */
public final class CategorySpacing {
    public static final int HORIZONTAL_SPACING = dp(4);
    public static final int VERTICAL_SPACING = dp(8);
    public static final int BACKGROUND_COLOR = Color.WHITE;

    private CategorySpacing() {
    }

    private static int dp(int value) {
        return Math.round(value * Resources.getSystem().getDisplayMetrics().density);
    }
}
