/*
 * Groups the two views of a card layout so callers can reach them without lookups: the CardView
 * root and one RatioImageView inside it. The constructor only stores the given references, and
 * getRoot returns the card for attaching or displaying.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.common.widgets.RatioImageView;

public final class CardRatioImageBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final RatioImageView ratioImage;

    public CardRatioImageBinding(
        @NonNull CardView rootView,
        @NonNull RatioImageView ratioImage
    ) {
        this.rootView = rootView;
        this.ratioImage = ratioImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
