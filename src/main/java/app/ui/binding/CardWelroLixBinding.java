/*
 * Bundles a CardView root with a WelroLixLayout and an AppCompatImageView so callers get typed
 * references instead of searching the tree. The card is exposed under two field names that point
 * to the same object. The constructor takes only three views and fills in the alias itself.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.bralerix.view.WelroLixLayout;

/**
 * CardView root holding a WelroLixLayout and an image. getRoot returns the card.
 */
public final class CardWelroLixBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final WelroLixLayout welroLixLayout;

    @NonNull
    public final AppCompatImageView imageView;
    /**
     * Holds the same object as rootView, because the constructor assigns it from rootView rather
     * than from its own argument. A change made through either field affects the one card.
     */
    @NonNull
    public final CardView cardView;

    public CardWelroLixBinding(
        @NonNull CardView rootView,
        @NonNull WelroLixLayout welroLixLayout,
        @NonNull AppCompatImageView imageView
    ) {
        this.rootView = rootView;
        this.welroLixLayout = welroLixLayout;
        this.imageView = imageView;
        this.cardView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
