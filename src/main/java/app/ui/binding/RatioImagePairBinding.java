/*
 * Holds two RatioImageViews, the first of which is itself the root, and exposes the second under
 * two names. getRoot therefore returns an image view rather than a container.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.common.widgets.RatioImageView;

public final class RatioImagePairBinding implements ViewBinding {
    /**
     * This view is the root of the layout, so getRoot returns an image widget here, not a group of
     * views.
     */
    @NonNull
    public final RatioImageView rootView;

    @NonNull
    public final RatioImageView secondImage;

    // The card image under the name the theme list reads.
    @NonNull
    public final RatioImageView imageView;

    public RatioImagePairBinding(
        @NonNull RatioImageView rootView,
        @NonNull RatioImageView secondImage
    ) {
        this.rootView = rootView;
        this.secondImage = secondImage;
        // A second name for the same view, not a copy; updating it through imageView or
        // secondImage changes the same object.
        this.imageView = secondImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
