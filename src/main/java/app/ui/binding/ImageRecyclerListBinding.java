/*
 * Gives typed access to a LinearLayout root, an ImageView and a RecyclerView. It has the same
 * field types, constructor order and root choice as LinearImageRecyclerBinding, but the two are
 * distinct types and are not interchangeable.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ImageRecyclerListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RecyclerView recyclerView;

    public ImageRecyclerListBinding(
        @NonNull LinearLayout rootLayout,
        @NonNull ImageView imageView,
        @NonNull RecyclerView recyclerView
    ) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
