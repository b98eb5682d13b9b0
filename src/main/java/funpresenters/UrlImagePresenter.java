/*
 * Loads the model's iconUrl into a new image view with Glide and passes it to show. The image
 * arrives asynchronously, so the tab is empty until it loads. The colored flag is not applied to
 * these icons.
 */
package funpresenters;

import android.widget.ImageView;

import com.bralerix.inputmethod.keyboard.ui.model.fun.FunCategoryModel;
import com.bumptech.glide.Glide;

/** A category tab showing its icon from a URL. */
public final class UrlImagePresenter extends FunTabPresenter {
    @Override
    public void bind(FunCategoryModel model) {
        ImageView icon = new ImageView(binder.view.getContext());
        Glide.with(icon.getContext()).load(model.iconUrl).into(icon);
        show(icon);
    }
}
