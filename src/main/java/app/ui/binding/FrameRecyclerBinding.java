/*
 * Holds a FrameLayout root with an image, a second FrameLayout, a RecyclerView and a nested
 * ToolbarTitleBinding, so one object reaches all of them. The nested binding is stored as a whole,
 * so its views are read through contentBinding rather than through fields of this class. getRoot
 * returns rootFrame, not contentFrame.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FrameRecyclerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * A separate binding object kept as a field. Its own getRoot gives its root view, independent
     * of this binding's root.
     */
    @NonNull
    public final ToolbarTitleBinding contentBinding;

    /**
     * rootFrame and contentFrame are both FrameLayout, so only their position separates them.
     * Swapping the two compiles but changes which frame getRoot returns.
     */
    public FrameRecyclerBinding(
        @NonNull FrameLayout rootFrame,
        @NonNull AppCompatImageView imageView,
        @NonNull FrameLayout contentFrame,
        @NonNull RecyclerView recyclerView,
        @NonNull ToolbarTitleBinding contentBinding
    ) {
        this.rootFrame = rootFrame;
        this.imageView = imageView;
        this.contentFrame = contentFrame;
        this.recyclerView = recyclerView;
        this.contentBinding = contentBinding;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootFrame;
    }

}
