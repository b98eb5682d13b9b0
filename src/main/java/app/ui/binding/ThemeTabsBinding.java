/*
 * Holds the views of a tabbed screen: an app bar with back, share and download image views, a
 * TabLayout in its frame, a ViewPager2, a keyboard preview and a bottom frame, all under a
 * CoordinatorLayout that getRoot returns. It keeps only references and sets no listeners or state.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.bralerix.plugin.view.KeyboardPreviewView;
import com.bralerix.plugin.view.RippleTextView;

public final class ThemeTabsBinding implements ViewBinding {

    @NonNull
    public final CoordinatorLayout root;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final RippleTextView ripple;
    @NonNull
    public final FrameLayout bottomContainer;
    @NonNull
    public final KeyboardPreviewView preview;
    @NonNull
    public final AppCompatImageView downloadButton;
    @NonNull
    public final FrameLayout tabContainer;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final AppCompatImageView shareButton;

    /**
     * The eleven parameters follow an order unlike the fields: preview is second and
     * bottomContainer tenth. backButton, shareButton and downloadButton share a type, as do
     * tabContainer and bottomContainer, so mixing them up at a call site still compiles.
     */
    public ThemeTabsBinding(@NonNull CoordinatorLayout root, @NonNull KeyboardPreviewView preview, @NonNull AppBarLayout appBar, @NonNull AppCompatImageView backButton, @NonNull RippleTextView ripple, @NonNull AppCompatImageView shareButton, @NonNull AppCompatImageView downloadButton, @NonNull FrameLayout tabContainer, @NonNull TabLayout tabs, @NonNull FrameLayout bottomContainer, @NonNull ViewPager2 pager) {
        this.root = root;
        this.preview = preview;
        this.appBar = appBar;
        this.backButton = backButton;
        this.ripple = ripple;
        this.shareButton = shareButton;
        this.downloadButton = downloadButton;
        this.tabContainer = tabContainer;
        this.tabs = tabs;
        this.bottomContainer = bottomContainer;
        this.pager = pager;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.root;
    }
}
