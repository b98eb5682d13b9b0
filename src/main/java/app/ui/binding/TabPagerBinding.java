/*
 * Holds a LinearLayout root with a title text, a CustomTabLayout and a ViewPager2, giving typed
 * access to each. The tab strip and the pager are stored side by side but not linked here, so any
 * connection between tabs and pages is made by the caller. getRoot returns the LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.bralerix.widget.CustomTabLayout;

public final class TabPagerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final CustomTabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    public TabPagerBinding(
        @NonNull LinearLayout rootLayout,
        @NonNull AppCompatTextView titleText,
        @NonNull CustomTabLayout tabLayout,
        @NonNull ViewPager2 viewPager
    ) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
