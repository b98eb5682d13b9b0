/*
 * Holds a frame-layout screen that contains a recycler view and a status page view, and returns
 * the frame as its root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bralerix.ui.weiget.StatusPageView;

public final class StatusListBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final StatusPageView statusPage;
    @NonNull
    public final RecyclerView recyclerList;

    public StatusListBinding(
            @NonNull FrameLayout rootLayout,
            @NonNull RecyclerView recyclerView,
            @NonNull StatusPageView statusPage) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.statusPage = statusPage;
        // recyclerList refers to recyclerView, so both fields name the same list and either can be
        // used with the same effect.
        this.recyclerList = recyclerView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
