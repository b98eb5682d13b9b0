/*
 * Hosts the download manager screen: a ViewPager2 of eight local-content pages joined to a tab
 * strip, with a title label that toggles edit mode. createViewBinding inflates the layout and
 * checks that its required views exist. setupViews then builds the page list, the adapter, the tab
 * mediator and a page-change callback. The callback keeps currentPage pointing at the selected
 * page and logs a show event for it. setEditMode passes the edit flag to that page and locks
 * paging while editing, and onStop always leaves the screen out of edit mode.
 */
package app.download;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import c.DownloadTabTitleStrategy;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ikeyboard.theme.blue.paris.butterfly.R;
import com.bralerix.event.app.AppEventLogger;
import com.bralerix.widget.CustomTabLayout;

import base.BaseBindingFragment;

import app.ui.binding.TabPagerBinding;

import java.util.ArrayList;

import app.store.LocalDiyFragment;
import app.store.LocalStickerFragment;
import app.store.LocalThemeFragment;
import app.store.TabPagerAdapter;

import app.sound.list.LocalSoundFragment;

import zallerio.LocalZalleRioFragment;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import pack.LocalPackFragment;

import sticker.upload.BaseFragment;

import app.util.ColorPairs;
import app.util.TabLayoutListener;

import textface.LocalTextFaceFragment;

import ui.LocalItemsFragment;

public final class DownloadManagerFragment extends BaseBindingFragment {
    public static final Companion Companion = new Companion();

    /**
     * This is the page that receives setEditMode and whose type getPageType reports. It is null
     * when the selected page is not a BaseFragment, and then edit toggles reach no page.
     */
    public BaseFragment currentPage;

    public TabPagerAdapter fragmentPagerAdapter;

    /**
     * Pages in pager order, so a position from the pager indexes this list directly.
     */
    public final ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Flipped by each tap on the title label and reset to false in onStop.
     */
    public boolean isEditing;

    public TabLayoutMediator tabLayoutMediator;

    public DownloadManagerFragment() {
    }

    @Override
    public final ViewBinding createViewBinding(LayoutInflater inflater, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        View view = inflater.inflate(R.layout.my_fragment, parent, false);
        // missingId always holds the id of the view being looked up, so a failed lookup throws
        // with that view's resource name. For example, a layout without tabLayout throws naming
        // R.id.tabLayout.
        int missingId = R.id.editContent;
        AppCompatTextView editContent = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.editContent);
        if (editContent != null) {
            missingId = R.id.tabLayout;
            CustomTabLayout tabLayout = (CustomTabLayout) ViewBindings.findChildViewById(view, R.id.tabLayout);
            if (tabLayout != null) {
                missingId = R.id.toolbar_title;
                // toolbar_title must exist but is not kept in the binding.
                if ((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.toolbar_title) != null) {
                    missingId = R.id.viewPager2;
                    ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, R.id.viewPager2);
                    if (viewPager != null) {
                        return new TabPagerBinding((LinearLayout) view, editContent, tabLayout, viewPager);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupViews() {
        TabPagerBinding tabPagerBinding = (TabPagerBinding) this.binding;
        Intrinsics.checkNotNull(tabPagerBinding);

        // Each tap inverts isEditing and applies it, so taps alternate between edit and done.
        tabPagerBinding.titleText.setOnClickListener(view -> {
            isEditing = !isEditing;
            setEditMode(isEditing);
        });
        
        LocalThemeFragment themeFragment = new LocalThemeFragment();
        LocalStickerFragment stickerFragment = new LocalStickerFragment();
        Bundle bundle = new Bundle();
        // Only the sticker page gets a non-empty bundle, and it starts out of edit mode.
        bundle.putInt("extra_source_type", 2);
        stickerFragment.setArguments(bundle);
        stickerFragment.setEditMode(false);
        // Clearing first keeps the list at exactly eight pages if setupViews runs again on the
        // same instance. The order is theme 0, items 1, pack 2, DIY 3, sticker 4,
        // LocalZalleRioFragment 5, sound 6 and text face 7.
        fragments.clear();
        fragments.add(themeFragment);
        Bundle bundle2 = new Bundle();
        Fragment newFragment = new LocalItemsFragment();
        newFragment.setArguments(bundle2);
        fragments.add(newFragment);
        fragments.add(new LocalPackFragment());
        fragments.add(new LocalDiyFragment());
        fragments.add(stickerFragment);
        fragments.add(new LocalZalleRioFragment());
        fragments.add(new LocalSoundFragment());
        fragments.add(new LocalTextFaceFragment());
        // Position 0 shows first, so the theme page is current before any page-change callback
        // fires.
        currentPage = themeFragment;
        fragmentPagerAdapter = new TabPagerAdapter(this, fragments, 1);
        TabPagerBinding binding = (TabPagerBinding) this.binding;
        Intrinsics.checkNotNull(binding);
        binding.viewPager.setAdapter(fragmentPagerAdapter);

        TabPagerBinding tabPagerBinding1 = (TabPagerBinding) this.binding;
        Intrinsics.checkNotNull(tabPagerBinding1);
        CustomTabLayout customTabLayout = tabPagerBinding1.tabLayout;
        TabPagerBinding tabPagerBinding2 = (TabPagerBinding) this.binding;
        Intrinsics.checkNotNull(tabPagerBinding2);
        ViewPager2 viewPager2 = tabPagerBinding2.viewPager;
        tabLayoutMediator = new TabLayoutMediator(customTabLayout, viewPager2, new DownloadTabTitleStrategy(this, 9));

        TabPagerBinding tabPagerBinding3 = (TabPagerBinding) this.binding;
        Intrinsics.checkNotNull(tabPagerBinding3);
        TabLayout tabLayout = tabPagerBinding3.tabLayout;

        TabPagerBinding tabPagerBinding4 = (TabPagerBinding) this.binding;
        Intrinsics.checkNotNull(tabPagerBinding4);
        CustomTabLayout tabLayout2 = tabPagerBinding4.tabLayout;
        Intrinsics.checkNotNullExpressionValue(tabLayout2, "binding.tabLayout");
        Pair<Integer, Integer> colorPair = ColorPairs.getColorPair();
        Pair<Float, Float> floatPair = ColorPairs.floatPair;

        // TabLayoutListener is given the same tab layout it listens on, together with the color
        // pair.
        tabLayout.addOnTabSelectedListener(new TabLayoutListener(tabLayout2, colorPair));
        TabLayoutMediator tabLayoutMediator = this.tabLayoutMediator;
        if (tabLayoutMediator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tabLayoutMediator");
            throw null;
        }
        // attach needs the pager's adapter to be set already, which happened above. It then
        // creates one tab per page and keeps tab and page selection in step.
        tabLayoutMediator.attach();
        TabPagerBinding tabPagerBinding5 = (TabPagerBinding) this.binding;
        Intrinsics.checkNotNull(tabPagerBinding5);
        // Registered last, so page selections from here on update currentPage and log events.
        tabPagerBinding5.viewPager.registerOnPageChangeCallback(pageChangeCallback);
    }

    /**
     * While editing, the label shows the done text in the action-menu color, and swipe paging and
     * tab scrolling are off. This keeps the page that received the flag current until editing
     * ends. Only currentPage is told; other pages keep the flag they last had.
     */
    public final void setEditMode(boolean edit) {
        String editText;
        int editTextColor;

        if (edit) {
            editText = getResources().getString(R.string.menu_done);
            Intrinsics.checkNotNullExpressionValue(editText, "resources.getString(R.string.menu_done)");

            editTextColor = R.color.actionMenuTextColor;
            BaseFragment baseFragment = currentPage;
            if (baseFragment != null) {
                baseFragment.setEditMode(true);
            }
            TabPagerBinding binding = (TabPagerBinding) this.binding;
            Intrinsics.checkNotNull(binding);
            binding.viewPager.setUserInputEnabled(false);
            TabPagerBinding binding2 = (TabPagerBinding) this.binding;
            Intrinsics.checkNotNull(binding2);
            binding2.tabLayout.setScroll(false);
        } else {
            editText = getString(R.string.menu_edit);
            Intrinsics.checkNotNullExpressionValue(editText, "getString(R.string.menu_edit)");

            editTextColor = R.color.my_download_edit_text_color;
            BaseFragment baseFragment = currentPage;
            if (baseFragment != null) {
                baseFragment.setEditMode(false);
            }
            TabPagerBinding binding = (TabPagerBinding) this.binding;
            Intrinsics.checkNotNull(binding);
            binding.viewPager.setUserInputEnabled(true);
            TabPagerBinding binding2 = (TabPagerBinding) this.binding;
            Intrinsics.checkNotNull(binding2);
            binding2.tabLayout.setScroll(true);
        }
        TabPagerBinding binding3 = (TabPagerBinding) this.binding;
        Intrinsics.checkNotNull(binding3);
        TextView editContent = binding3.titleText;
        editContent.setText(editText);
        editContent.setTextColor(ContextCompat.getColor(requireActivity(), editTextColor));
    }

    /**
     * Maps the current page's class to an event label. The items and pack pages, and a null
     * current page, give null.
     */
    public final String getPageType() {
        BaseFragment baseFragment = currentPage;
        if (baseFragment instanceof LocalThemeFragment) {
            return "theme";
        } else if (baseFragment instanceof LocalStickerFragment) {
            return "sticker";
        } else if (baseFragment instanceof LocalDiyFragment) {
            return "diy";
        } else if (baseFragment instanceof LocalZalleRioFragment) {
            return "zallerio";
        } else if (baseFragment instanceof LocalSoundFragment) {
            return "sound";
        } else {
            if (baseFragment instanceof LocalTextFaceFragment) {
                return "textface";
            }
            return null;
        }
    }

    public final PageChangeCallback pageChangeCallback = new PageChangeCallback();

    private final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
        @Override
        public final void onPageSelected(int i) {
            super.onPageSelected(i);
            DownloadManagerFragment downloadFragment = DownloadManagerFragment.this;
            // Position i indexes fragments because the adapter was built from the same list.
            Object page = downloadFragment.fragments.get(i);
            downloadFragment.currentPage = page instanceof BaseFragment ? (BaseFragment) page : null;
            DownloadManagerFragment downloadFragment2 = DownloadManagerFragment.this;
            String pageType = downloadFragment2.getPageType();
            // TextUtils.isEmpty is true for null, so pages without a type log nothing.
            if (!TextUtils.isEmpty(pageType)) {
                downloadFragment2.getContext();
                AppEventLogger.logEvent("download_page", pageType, "show", null);
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Resetting both the flag and the UI makes the next title tap start editing again, and it
        // releases the page and unlocks paging when the screen stops.
        isEditing = false;
        setEditMode(false);
    }

    public static final class Companion {
    }
}
