/*
 * Builds a category tab that shows the model's title as centered text in the theme's icon colour,
 * optionally with a red dot. The view is passed to show, which places it in the tab and sets the
 * pressed background when selected. The colour is applied whether or not colored is set.
 */
package funpresenters;

import android.view.Gravity;
import android.widget.TextView;

import com.bralerix.inputmethod.keyboard.ui.model.fun.FunCategoryModel;
import com.ikeyboard.theme.blue.paris.butterfly.R;

import app.emoji.ui.FunctionViewFactory;

/** A category tab showing its title (with a red dot when built for one). */
public final class TextFunPresenter extends FunTabPresenter {
    public final boolean redDot;

    /**
     * The no-argument form builds a tab without the dot.
     */
    public TextFunPresenter() {
        this(false);
    }

    public TextFunPresenter(boolean redDot) {
        this.redDot = redDot;
    }

    @Override
    public void bind(FunCategoryModel model) {
        TextView title = new TextView(binder.view.getContext());
        title.setGravity(Gravity.CENTER);
        title.setText(model.title);
        title.setTextColor(FunctionViewFactory.getBottomIconColor());
        if (redDot) {
            // The dot goes at the end position, which is the right side in left-to-right layouts
            // and the left side in right-to-left ones.
            title.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.menu_red_dot, 0);
        }
        show(title);
    }
}
