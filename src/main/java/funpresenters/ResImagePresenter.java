package funpresenters;

import android.widget.ImageView;

import com.bralerix.inputmethod.keyboard.ui.model.fun.FunCategoryModel;

import app.emoji.ui.FunctionViewFactory;

/** A category tab showing its icon resource, in the theme's icon colour when colored. */
public final class ResImagePresenter extends FunTabPresenter {
    @Override
    public void bind(FunCategoryModel model) {
        ImageView icon = new ImageView(binder.view.getContext());
        icon.setImageResource(model.iconRes);
        if (colored) {
            icon.setColorFilter(FunctionViewFactory.getBottomIconColor());
        }
        show(icon);
    }
}
