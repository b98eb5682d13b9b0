/*
 * Holds two horizontal list widgets that the caller passes in already built; nothing here looks up
 * or inflates views.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.common.widgets.HorizontalRecyclerView;

public final class HorizontalListsBinding implements ViewBinding {

    @NonNull
    public final HorizontalRecyclerView topList;

    @NonNull
    public final HorizontalRecyclerView bottomList;

    public HorizontalListsBinding(
            @NonNull HorizontalRecyclerView topList,
            @NonNull HorizontalRecyclerView bottomList) {
        this.topList = topList;
        this.bottomList = bottomList;
    }

    @NonNull
    @Override
    public View getRoot() {
        // The root reported to the view-binding framework is topList itself, so bottomList can be
        // reached only through its own field.
        return topList;
    }
}
