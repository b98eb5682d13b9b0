/*
 * Holds the views of a list screen: a recycler view, separate loading, error and empty containers,
 * an empty-state icon, a progress bar, and title and message texts. The constructor only stores
 * what it is given, so the caller must pass views of the right types in the right order. getRoot
 * returns rootLayout, the linear layout that contains them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerStatusBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ImageView emptyIcon;

    @NonNull
    public final LinearLayout loadingContainer;

    @NonNull
    public final FrameLayout errorContainer;

    @NonNull
    public final FrameLayout emptyContainer;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    /**
     * Several parameters share a type (two TextViews, two FrameLayouts, and LinearLayouts for the
     * root and the loading container), so swapped arguments would compile but bind the wrong
     * fields.
     */
    public RecyclerStatusBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull RecyclerView recyclerView,
            @NonNull ImageView emptyIcon,
            @NonNull LinearLayout loadingContainer,
            @NonNull FrameLayout errorContainer,
            @NonNull FrameLayout emptyContainer,
            @NonNull ProgressBar progressBar,
            @NonNull TextView titleText,
            @NonNull TextView messageText) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.emptyIcon = emptyIcon;
        this.loadingContainer = loadingContainer;
        this.errorContainer = errorContainer;
        this.emptyContainer = emptyContainer;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
