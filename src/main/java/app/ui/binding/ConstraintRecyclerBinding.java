/*
 * Exposes a ConstraintLayout root holding a ProgressBar, a HorizontalRecyclerView and two
 * AppCompatTextViews, so one object gives a caller every view it fills in. The constructor copies
 * each argument into its matching final field, and getRoot returns the ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.common.widgets.HorizontalRecyclerView;

public final class ConstraintRecyclerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final HorizontalRecyclerView horizontalList;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    /**
     * titleText and subtitleText share the type AppCompatTextView, so swapping those two arguments
     * still compiles and silently exchanges which text goes where. Their order is the only thing
     * that tells them apart.
     */
    public ConstraintRecyclerBinding(
        @NonNull ConstraintLayout rootLayout,
        @NonNull ProgressBar progressBar,
        @NonNull HorizontalRecyclerView horizontalList,
        @NonNull AppCompatTextView titleText,
        @NonNull AppCompatTextView subtitleText
    ) {
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.horizontalList = horizontalList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
