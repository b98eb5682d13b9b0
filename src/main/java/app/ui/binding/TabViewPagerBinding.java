package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Holds a tab strip, a pager and a nested toolbar binding, all non-null. The toolbar's own views
 * are reached through toolbar, not through fields here.
 */
public final class TabViewPagerBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ToolbarTitleBinding toolbar;

    @NonNull
    public final ViewPager2 viewPager;

    public TabViewPagerBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull TabLayout tabLayout,
            @NonNull ToolbarTitleBinding toolbar,
            @NonNull ViewPager2 viewPager) {
        this.rootLayout = rootLayout;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Only the LinearLayout is returned as the root, never the tab strip or the pager.
        return rootLayout;
    }
}
