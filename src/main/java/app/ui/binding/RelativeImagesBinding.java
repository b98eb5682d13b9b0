/*
 * Holds two images inside a relative layout, with the layout returned as the binding's root. Only
 * the constructor sets the fields, and all three are final and non-null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RelativeImagesBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ImageView leftImage;

    @NonNull
    public final ImageView rightImage;

    // The recycler view is accepted but not kept.
    public RelativeImagesBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull RecyclerView recyclerView,
            @NonNull ImageView leftImage,
            @NonNull ImageView rightImage) {
        this.rootLayout = rootLayout;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns the same object that was passed first to the constructor.
        return rootLayout;
    }
}
