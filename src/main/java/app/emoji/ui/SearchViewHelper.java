package app.emoji.ui;

import android.view.View;
import android.view.ViewGroup;

import com.ikeyboard.theme.blue.paris.butterfly.R;

/** Helpers of the views shown in the keyboard's function strip. */
public final class SearchViewHelper {
    private SearchViewHelper() {
    }

    /** Sizes a strip view to the strip: full width, the strip's height. */
    public static void register(View view) {
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                view.getResources().getDimensionPixelSize(R.dimen.suggestions_strip_height)));
    }
}
