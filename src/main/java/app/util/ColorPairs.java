/*
 * Gives tab styling values as (selected, unselected) pairs: fixed text sizes of 16 and 14 sp, and
 * colours read from resources.
 */
package app.util;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.ikeyboard.theme.blue.paris.butterfly.R;

import core.AppContextHolder;
import kotlin.Pair;

/** Tab text styles as (selected, unselected) pairs: colours and text sizes in sp. */
public final class ColorPairs {
    public static final Pair<Float, Float> tabTextSizes = new Pair<>(16.0f, 14.0f);
    /**
     * This is the same Pair object as tabTextSizes, not a copy.
     */
    public static final Pair<Float, Float> floatPair = tabTextSizes;

    private ColorPairs() {
    }

    public static Pair<Integer, Integer> tabColors() {
        // The colours are resolved on each call from the application context, so they follow that
        // context's current resources.
        Context context = AppContextHolder.getInstance().getContext();
        return new Pair<>(ContextCompat.getColor(context, R.color.tab_text_selected_color),
                ContextCompat.getColor(context, R.color.tab_text_normal_color));
    }

    public static Pair<Integer, Integer> tabTextColors() {
        return tabColors();
    }

    public static Pair<Integer, Integer> getColorPair() {
        return tabColors();
    }
}
