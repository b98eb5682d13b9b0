package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.common.widgets.RatioImageView;

/**
 * The root is itself a RatioImageView, so getRoot returns that first image. secondImage holds the
 * other one.
 */
public final class RatioImagePairBinding implements ViewBinding {
    @NonNull
    public final RatioImageView rootView;

    @NonNull
    public final RatioImageView secondImage;

    public RatioImagePairBinding(
        @NonNull RatioImageView rootView,
        @NonNull RatioImageView secondImage
    ) {
        this.rootView = rootView;
        this.secondImage = secondImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
