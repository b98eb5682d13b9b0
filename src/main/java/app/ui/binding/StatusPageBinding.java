/*
 * Holds the views of a page with a title, an icon, a RecyclerView, a ViewPager2 and a
 * StatusPageView, plus a nested ToolbarTitleBinding, and returns rootLayout from getRoot. Two
 * views also have a second field name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.bralerix.ui.weiget.StatusPageView;

public final class StatusPageBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final StatusPageView statusPage;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final TextView title;
    /**
     * Nested binding whose views are reached through its own fields rather than through this
     * class.
     */
    @NonNull
    public final ToolbarTitleBinding toolbar;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final ViewPager2 pager;
    // Layout-id names of the same views.
    @NonNull
    public final RelativeLayout horizontalLayout;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Parameter order differs from field order: title, icon and container come before list,
     * statusPage, toolbar and pager.
     */
    public StatusPageBinding(@NonNull RelativeLayout rootLayout, @NonNull TextView title, @NonNull AppCompatImageView icon, @NonNull RelativeLayout container, @NonNull RecyclerView list, @NonNull StatusPageView statusPage, @NonNull ToolbarTitleBinding toolbar, @NonNull ViewPager2 pager) {
        this.rootLayout = rootLayout;
        this.title = title;
        this.icon = icon;
        this.container = container;
        this.list = list;
        this.statusPage = statusPage;
        this.toolbar = toolbar;
        this.pager = pager;
        // rootLayout and container are both RelativeLayouts; horizontalLayout aliases container,
        // not rootLayout.
        this.horizontalLayout = container;
        this.viewPager = pager;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
