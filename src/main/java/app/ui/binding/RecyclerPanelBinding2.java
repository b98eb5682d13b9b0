/*
 * Holds a LinearLayout root with an ImageView, a RecyclerView, a HorizontalRecyclerView and two
 * AppCompatTextViews, giving one typed handle to each. The constructor only stores them, and
 * getRoot returns the LinearLayout. The two lists are separate fields, so each needs its own
 * adapter set by the caller.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.common.widgets.HorizontalRecyclerView;

public final class RecyclerPanelBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Kept apart from recyclerView even though both are list views. Code that configures one list
     * leaves the other untouched.
     */
    @NonNull
    public final HorizontalRecyclerView horizontalList;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    /**
     * titleText and subtitleText share a type, so swapping them compiles and exchanges their
     * roles. recyclerView and horizontalList differ in declared type, so the compiler can tell
     * them apart only as far as HorizontalRecyclerView is not passed where RecyclerView is
     * expected.
     */
    public RecyclerPanelBinding2(
        @NonNull LinearLayout rootLayout,
        @NonNull ImageView imageView,
        @NonNull RecyclerView recyclerView,
        @NonNull HorizontalRecyclerView horizontalList,
        @NonNull AppCompatTextView titleText,
        @NonNull AppCompatTextView subtitleText
    ) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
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
