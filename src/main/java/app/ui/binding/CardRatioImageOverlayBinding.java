/*
 * Gathers a CardView root, a RatioImageView and an AppCompatImageView named overlayImage so each
 * can be reached through a field. Nothing here inflates or checks views; the constructor stores
 * what it is handed, and getRoot returns the card.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.common.widgets.RatioImageView;

public final class CardRatioImageOverlayBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final RatioImageView ratioImage;

    @NonNull
    public final AppCompatImageView overlayImage;

    /**
     * ratioImage and overlayImage have different types, so the compiler rejects them if they are
     * passed in the wrong order; the root must be passed first.
     */
    public CardRatioImageOverlayBinding(
        @NonNull CardView rootView,
        @NonNull RatioImageView ratioImage,
        @NonNull AppCompatImageView overlayImage
    ) {
        this.rootView = rootView;
        this.ratioImage = ratioImage;
        this.overlayImage = overlayImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
