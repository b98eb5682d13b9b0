/*
 * Keeps a RecyclerView and a ProgressBar inside a frame and returns the frame from getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class LoadingListBinding implements ViewBinding {

    @NonNull
    public final FrameLayout root;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final ProgressBar progressBar;

    /**
     * The progress bar is passed before the list, the reverse of the field order.
     */
    public LoadingListBinding(@NonNull FrameLayout root, @NonNull ProgressBar progressBar, @NonNull RecyclerView list) {
        this.root = root;
        this.progressBar = progressBar;
        this.list = list;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.root;
    }
}
