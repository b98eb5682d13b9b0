/*
 * Holds a panel screen's root constraint layout, an ad frame, two linear panels and a recycler
 * view, all passed in ready-made by the caller. Only the constructor sets the fields, and getRoot
 * returns the constraint layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerPanelBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final LinearLayout firstPanel;

    @NonNull
    public final LinearLayout secondPanel;

    @NonNull
    public final RecyclerView recyclerView;
    // The empty-state panel (layout id llEmpty).
    @NonNull
    public final LinearLayout llEmpty;

    public RecyclerPanelBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull FrameLayout adContainer,
            @NonNull LinearLayout firstPanel,
            @NonNull LinearLayout secondPanel,
            @NonNull RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.adContainer = adContainer;
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
        this.recyclerView = recyclerView;
        // llEmpty is not a separate view: it refers to firstPanel, so showing or hiding one shows
        // or hides the other.
        this.llEmpty = firstPanel;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
