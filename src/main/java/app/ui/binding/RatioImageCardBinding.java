/*
 * Holds a CardView root, an AppCompatImageView and a RatioImageView, plus a cardView field that
 * aliases the root. The constructor takes three views and fills the fourth field from the first,
 * so getRoot, rootView and cardView all yield the same card.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.common.widgets.RatioImageView;

public final class RatioImageCardBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final RatioImageView ratioImageView;
    /**
     * Assigned from rootView in the constructor, so it never refers to a different card than the
     * root.
     */
    @NonNull
    public final CardView cardView;

    public RatioImageCardBinding(
        @NonNull CardView rootView,
        @NonNull AppCompatImageView imageView,
        @NonNull RatioImageView ratioImageView
    ) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.ratioImageView = ratioImageView;
        this.cardView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
