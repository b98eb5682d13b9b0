/*
 * Holds a CardView root, an AppCompatImageView and a RatioImageView. It has the same constructor
 * as RatioImageCardBinding but lacks that class's cardView alias, so code written for one does not
 * compile against the other if it reads cardView.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.common.widgets.RatioImageView;

public final class RatioImageCardAltBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final RatioImageView ratioImageView;

    public RatioImageCardAltBinding(
        @NonNull CardView rootView,
        @NonNull AppCompatImageView imageView,
        @NonNull RatioImageView ratioImageView
    ) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.ratioImageView = ratioImageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
