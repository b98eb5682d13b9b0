/*
 * Keeps typed references to a ConstraintLayout root, an AppCompatImageView and a RecyclerView so
 * callers can set the image and attach an adapter directly. The class only stores the references;
 * getRoot returns the ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ConstraintImageRecyclerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Each argument has a distinct type, so a wrong order fails to compile. The fields end up
     * exactly as passed.
     */
    public ConstraintImageRecyclerBinding(
        @NonNull ConstraintLayout rootLayout,
        @NonNull AppCompatImageView imageView,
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
