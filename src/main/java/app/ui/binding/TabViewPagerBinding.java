/*
 * Finds a tab layout, an included toolbar and a view pager in an inflated screen and bundles them,
 * with the screen's linear layout as the root. inflate builds the view tree and checks each
 * required child in a fixed order. It then wraps the toolbar's subtree with
 * ToolbarTitleBinding.bind, which checks the toolbar's own children. Any missing view ends in a
 * NullPointerException that names its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ikeyboard.theme.blue.paris.butterfly.R;

public final class TabViewPagerBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ToolbarTitleBinding toolbar;

    @NonNull
    public final ViewPager2 viewPager;
    // Layout-id names of the same views.
    @NonNull
    public final ToolbarTitleBinding toolbarLayout;
    @NonNull
    public final ViewPager2 viewPager2;

    public TabViewPagerBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull TabLayout tabLayout,
            @NonNull ToolbarTitleBinding toolbar,
            @NonNull ViewPager2 viewPager) {
        this.rootLayout = rootLayout;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
        this.toolbarLayout = toolbar;
        this.viewPager2 = viewPager;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    /** Inflates fragment_sticker_store (toolbar include, tabs, pager) and finds its views. */
    @NonNull
    public static TabViewPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching and then adding the view by hand makes root always the
        // inflated layout itself rather than the parent, which is what the cast below needs.
        View root = inflater.inflate(R.layout.fragment_sticker_store, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // id always holds the last id searched, so when a lookup returns null the exception names
        // that view. For example, a layout that lacks the pager reports the pager's id.
        int id = R.id.tabLayout;
        TabLayout tabLayout = ViewBindings.findChildViewById(root, id);
        if (tabLayout != null) {
            id = R.id.toolbarLayout;
            View toolbar = ViewBindings.findChildViewById(root, id);
            if (toolbar != null) {
                id = R.id.viewPager2;
                ViewPager2 viewPager = ViewBindings.findChildViewById(root, id);
                if (viewPager != null) {
                    // The cast requires the layout's top view to be a LinearLayout, and bind
                    // throws its own NullPointerException if the toolbar lacks its children.
                    return new TabViewPagerBinding((LinearLayout) root, tabLayout, ToolbarTitleBinding.bind(toolbar), viewPager);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
