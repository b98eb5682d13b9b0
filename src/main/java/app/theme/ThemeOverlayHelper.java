/*
 * Wraps a view's context in the materialThemeOverlay named by its attributes, default style
 * attribute or default style resource. The context comes back unchanged when no overlay is set or
 * when it already wraps that same overlay resource. Otherwise a theme set directly on the view is
 * layered over the overlay.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.view.ContextThemeWrapper;

import com.applovin.sdk.R;

public final class ThemeOverlayHelper {
    public static final int[] themeAttrs;
    public static final int[] overlayAttrs;

    static {
        // Ids are in ascending order, framework before app, which obtainStyledAttributes expects;
        // index 0 is android:theme and index 1 the library's theme attribute.
        int[] themeAttrValues = {android.R.attr.theme, R.attr.theme};
        int[] overlayAttrValues = {com.ikeyboard.theme.blue.paris.butterfly.R.attr.materialThemeOverlay};
        themeAttrs = themeAttrValues;
        overlayAttrs = overlayAttrValues;
    }

    // Wraps the context with the materialThemeOverlay from the attributes, re-applying the view's own theme on top.
    public static @NonNull Context wrapWithThemeOverlay(@NonNull Context context,
                                                          @Nullable AttributeSet attrs,
                                                          @AttrRes int defStyleAttr,
                                                          @StyleRes int defStyleRes) {
        TypedArray overlay32 = context.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes);
        // Zero means that neither the attributes, the default style nor the theme set an overlay.
        int themeOverlayResId = overlay32.getResourceId(0, 0);
        overlay32.recycle();

        // Already wrapped with the same overlay
        boolean skip = context instanceof ContextThemeWrapper
                && ((ContextThemeWrapper) context).getThemeResId() == themeOverlayResId;

        if (themeOverlayResId != 0 && !skip) {
            ContextThemeWrapper wrapper = new ContextThemeWrapper(context, themeOverlayResId);
            // Read from the original context with no default style attribute or resource, so
            // view-level theme values are what count here.
            TypedArray array = context.obtainStyledAttributes(attrs, themeAttrs);
            int theme = array.getResourceId(0, 0);
            int androidTheme = array.getResourceId(1, 0);
            array.recycle();

            // Index 0 wins; index 1 is used only when index 0 resolves to zero. Example: with both
            // set, only index 0's style is applied.
            int themeResId = theme != 0 ? theme : androidTheme;

            if (themeResId != 0) {
                // force set to true lets the view's own theme override values that the overlay
                // also defines.
                wrapper.getTheme().applyStyle(themeResId, true);
            }
            return wrapper;
        }
        return context;
    }
}
