package funpresenters;

import android.view.Gravity;
import android.widget.TextView;

import com.bralerix.inputmethod.keyboard.ui.model.fun.FunCategoryModel;

import app.emoji.ui.FunctionViewFactory;

/** A category tab showing an emoji (its title), in the theme's icon colour when colored. */
public final class EmojiImagePresenter extends FunTabPresenter {
    @Override
    public void bind(FunCategoryModel model) {
        TextView emoji = new TextView(binder.view.getContext());
        emoji.setGravity(Gravity.CENTER);
        emoji.setText(model.title);
        if (colored) {
            emoji.setTextColor(FunctionViewFactory.getBottomIconColor());
        }
        show(emoji);
    }
}
