/*
 * Hosts the home screen: a collapsing app bar over a live keyboard preview, with a tab strip and
 * pager of theme pages below. inflateBinding builds the view binding that every other method reads
 * through binding, and setupPreviewClicks and setupViews then wire the click handlers, load the
 * colours that AppBarOffsetListener uses, and join the pager, its adapter and the tab strip.
 * Tapping the apply button or the preview goes through openKeyboardSetup, which either launches
 * the setup screen through setupLauncher, whose result TryoutResultCallback handles, or opens the
 * tryout screen directly. onVisibilityChanged and the offset listener both start and stop the same
 * preview.
 */
package app.themes.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ikeyboard.theme.blue.paris.butterfly.R;
import com.bralerix.plugin.keyboard.KeyboardView;
import com.bralerix.plugin.view.KeyboardPreviewView;
import com.bralerix.plugin.view.RippleTextView;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;

import analytics.Analytics;

import app.detail.ClickDispatcher;
import app.ui.actions.ActionClickListener;
import app.ui.binding.ThemeTabsBinding;

import base.BaseBindingFragment;

import bundle.Bundles;

import app.setup.FeatureCheck;

import click.ViewClicks;

import utils.DensityUtils;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import launch.Launchers;

import pager.HomePagerAdapter;

import app.util.ColorPairs;
import app.util.TabLayoutListener;

public final class HomeFragment extends BaseBindingFragment {
    /**
     * Colour for the tabs and pager once the app bar is fully collapsed; loaded in setupViews and
     * read by AppBarOffsetListener.
     */
    @ColorInt
    public int neonBackgroundColor;
    /**
     * Tab strip background restored when the app bar is fully expanded; like the two colours, it
     * is loaded in setupViews before the offset listener is added there, so the listener finds it
     * already set.
     */
    public Drawable expandedBackground;
    @ColorInt
    public int expandedColor;
    /**
     * Absolute app bar offset last seen by AppBarOffsetListener: 0 when expanded, equal to the
     * total scroll range when collapsed.
     */
    public int scrollOffset;
    /**
     * Created in setupViews with HomeTabFactory as its page factory.
     */
    public HomePagerAdapter homePagerAdapter;
    /**
     * Built in setupViews and attached only after the pager has its adapter.
     */
    public TabLayoutMediator tabLayoutMediator;
    /**
     * Starts the keyboard setup screen for a result; the result is delivered to
     * TryoutResultCallback.
     */
    public final ActivityResultLauncher<Intent> setupLauncher;
    public final com.google.android.exoplayer2.ui.h_2 refreshCallback;
    public static final Companion Companion = new Companion();

    public HomeFragment() {
        // Activity result registration has to happen before the fragment is created, so it is done
        // in the constructor and the launcher is kept in a final field.
        ActivityResultLauncher launcher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), new TryoutResultCallback(this));
        Intrinsics.checkNotNullExpressionValue(launcher,
                "registerForActivityResul\u2026oDetail()\n        }\n    }");
        this.setupLauncher = launcher;
        this.refreshCallback = new com.google.android.exoplayer2.ui.h_2(this, 7);
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated without attaching to the container; each required child is then looked up in a
        // fixed order, and viewId always holds the ID looked up last.
        View root = layoutInflater.inflate(R.layout.fragment_keyboard_home, container, false);
        int viewId = R.id.KeyboardContainer;
        KeyboardPreviewView keyboardContainer = (KeyboardPreviewView) ViewBindings.findChildViewById(root, viewId);
        // The nested checks stop at the first lookup that returns null, so control drops to the
        // exception below with viewId still naming that missing view.
        if (keyboardContainer != null) {
            viewId = R.id.appActionBar;
            AppBarLayout appActionBar = (AppBarLayout) ViewBindings.findChildViewById(root, viewId);
            if (appActionBar != null) {
                viewId = R.id.app_more;
                AppCompatImageView appMore = (AppCompatImageView) ViewBindings.findChildViewById(root, viewId);
                if (appMore != null) {
                    viewId = R.id.applyV;
                    RippleTextView applyView = (RippleTextView) ViewBindings.findChildViewById(root, viewId);
                    if (applyView != null) {
                        viewId = R.id.bgIV;
                        AppCompatImageView backgroundImage = (AppCompatImageView) ViewBindings.findChildViewById(root, viewId);
                        if (backgroundImage != null) {
                            viewId = R.id.collapsingToolBar;
                            // Some views, such as this collapsing toolbar, are only checked for
                            // presence and are not handed to the binding, yet the layout must
                            // still contain them or inflation fails.
                            if ((CollapsingToolbarLayout) ViewBindings.findChildViewById(root, viewId) != null) {
                                viewId = R.id.diyFloatAction;
                                AppCompatImageView diyFloatAction = (AppCompatImageView) ViewBindings.findChildViewById(root, viewId);
                                if (diyFloatAction != null) {
                                    viewId = R.id.keyPopupTV;
                                    if ((TextView) ViewBindings.findChildViewById(root, viewId) != null) {
                                        viewId = R.id.keyboardBackgroundIV;
                                        if ((ImageView) ViewBindings.findChildViewById(root, viewId) != null) {
                                            viewId = R.id.keyboardView;
                                            if ((KeyboardView) ViewBindings.findChildViewById(root, viewId) != null) {
                                                viewId = R.id.moreOptionIV;
                                                if ((ImageView) ViewBindings.findChildViewById(root, viewId) != null) {
                                                    viewId = R.id.splash_install_view;
                                                    if ((RelativeLayout) ViewBindings.findChildViewById(root, viewId) != null) {
                                                        viewId = R.id.stickerIV;
                                                        if ((ImageView) ViewBindings.findChildViewById(root, viewId) != null) {
                                                            viewId = R.id.stripeView;
                                                            FrameLayout stripeView = (FrameLayout) ViewBindings.findChildViewById(root, viewId);
                                                            if (stripeView != null) {
                                                                viewId = R.id.tabLayout;
                                                                TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(root, viewId);
                                                                if (tabLayout != null) {
                                                                    viewId = R.id.toolBar;
                                                                    FrameLayout toolBar = (FrameLayout) ViewBindings.findChildViewById(root, viewId);
                                                                    if (toolBar != null) {
                                                                        viewId = R.id.viewPager2;
                                                                        ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(root, viewId);
                                                                        if (viewPager != null) {
                                                                            // Every lookup succeeded; the root is cast to
                                                                            // CoordinatorLayout, so the layout's root element
                                                                            // must be one.
                                                                            return new ThemeTabsBinding((CoordinatorLayout) root, keyboardContainer, appActionBar, appMore, applyView, backgroundImage, diyFloatAction, stripeView, tabLayout, toolBar, viewPager);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only after a failed lookup; getResourceName turns the numeric ID into its
        // resource name for the error message.
        String resourceName = root.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupPreviewClicks() {
        ViewBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        ((ThemeTabsBinding) viewBinding).preview.set(this.requireContext().getPackageName());
        viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        RippleTextView applyView = ((ThemeTabsBinding) viewBinding).ripple;
        Intrinsics.checkNotNullExpressionValue(applyView, "binding.applyV");
        // The apply button and the preview both call openKeyboardSetup; the boolean only chooses
        // the analytics action, true giving apply_click and false giving preview_click.
        Function1 clickAction = new Function1() {
            @Override
            public Object invoke(Object view) {
                Intrinsics.checkNotNullParameter((View) view, "it");
                HomeFragment.openKeyboardSetup(HomeFragment.this, true);
                return Unit.INSTANCE;
            }
        };
        ViewClicks.setClickAction(applyView, clickAction);
        viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        KeyboardPreviewView preview = ((ThemeTabsBinding) viewBinding).preview;
        Intrinsics.checkNotNullExpressionValue(preview, "binding.KeyboardContainer");
        clickAction = new Function1() {
            @Override
            public Object invoke(Object view) {
                Intrinsics.checkNotNullParameter((View) view, "it");
                HomeFragment.openKeyboardSetup(HomeFragment.this, false);
                return Unit.INSTANCE;
            }
        };
        ViewClicks.setClickAction(preview, clickAction);
    }

    @Override
    public final void setupViews() {
        ViewBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        ((ThemeTabsBinding) viewBinding).backButton.setOnClickListener(new ActionClickListener(this, 4));
        viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        ((ThemeTabsBinding) viewBinding).downloadButton.setOnClickListener(new ClickDispatcher(this, 3));
        // requireContext throws if the fragment is not attached, so the colours and drawable below
        // can only be loaded while it is.
        Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // These resources are loaded before the offset listener is registered just below, because
        // the listener reads these fields on its first callback.
        this.expandedBackground = ContextCompat.getDrawable(context, R.drawable.bg_shape_home_tablayout_expanded);
        this.expandedColor = ContextCompat.getColor(context, R.color.bg_home_expanded_color);
        this.neonBackgroundColor = ContextCompat.getColor(context, R.color.neon_bg_color);
        viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        ((ThemeTabsBinding) viewBinding).appBar.addOnOffsetChangedListener(new AppBarOffsetListener(this));
        FragmentActivity activity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        AppCompatImageView backgroundImage = ((ThemeTabsBinding) viewBinding).shareButton;
        Intrinsics.checkNotNullExpressionValue(backgroundImage, "binding.bgIV");
        DensityUtils.adjustBackground(activity, backgroundImage);
        // HomeTabFactory turns each page position into the fragment shown for it.
        this.homePagerAdapter = new HomePagerAdapter(this, HomeTabFactory.INSTANCE);
        viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        ViewPager2 pager = ((ThemeTabsBinding) viewBinding).pager;
        HomePagerAdapter adapter = this.homePagerAdapter;
        // Guard that throws the uninitialized-property error if the adapter field is unset; right
        // after the assignment above it always passes.
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("homePagerAdapter");
        }

        pager.setAdapter(adapter);
        viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        TabLayout tabs = ((ThemeTabsBinding) viewBinding).tabs;
        viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        ViewPager2 tabPager = ((ThemeTabsBinding) viewBinding).pager;
        androidx.camera.core.impl.HomeTabTitleStrategy tabConfiguration = new androidx.camera.core.impl.HomeTabTitleStrategy(this, 9);
        // The mediator is built now but attached only at the end, once the pager already has its
        // adapter; attaching a TabLayoutMediator to a pager with no adapter throws.
        this.tabLayoutMediator = new TabLayoutMediator(tabs, tabPager, tabConfiguration);
        viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        TabLayout tabLayout = ((ThemeTabsBinding) viewBinding).tabs;
        Intrinsics.checkNotNullExpressionValue(tabLayout, "binding.tabLayout");
        // The colour pair from ColorPairs goes to TabLayoutListener, which is added to the tab
        // strip before the mediator creates any tabs.
        Pair<Integer, Integer> tabColors = ColorPairs.tabColors();
        TabLayoutListener tabListener = new TabLayoutListener(tabLayout, tabColors);
        viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        ((ThemeTabsBinding) viewBinding).tabs.addOnTabSelectedListener(tabListener);
        TabLayoutMediator mediator = this.tabLayoutMediator;
        if (mediator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tabLayoutMediator");
        }

        // Attaching fills the tab strip from the adapter and keeps the selected tab and the pager
        // position in step from then on.
        mediator.attach();
    }

    @Override
    public final void onVisibilityChanged(boolean isVisibility) {
        // The preview runs only while the fragment is visible; AppBarOffsetListener also stops and
        // starts it on collapse and expand, so both paths switch the same preview.
        if (isVisibility) {
            ViewBinding viewBinding = this.binding;
            Intrinsics.checkNotNull(viewBinding);
            ((ThemeTabsBinding) viewBinding).preview.startPreview();
        } else {
            ViewBinding viewBinding = this.binding;
            Intrinsics.checkNotNull(viewBinding);
            ((ThemeTabsBinding) viewBinding).preview.stopPreview();
        }
    }

    public static final void openKeyboardSetup(HomeFragment fragment, boolean isApplyClick) {
        // When FeatureCheck passes, the setup screen is launched for a result and
        // TryoutResultCallback opens the tryout screen only if setup reports RESULT_OK; otherwise
        // the tryout screen opens at once.
        if (FeatureCheck.isSupported(fragment.requireActivity())) {
            Bundle extras = Bundles.create();
            SetupKeyboardActivity.Companion intentBuilder = SetupKeyboardActivity.intentBuilder;
            FragmentActivity activity = fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            Intent intent = intentBuilder.createIntent(activity, extras);
            // Going through setupLauncher rather than startActivity is what routes the setup
            // result back to TryoutResultCallback.
            Launchers.launch(fragment.setupLauncher, intent);
        } else {
            fragment.openTryoutKeyboard();
        }

        // The analytics event is logged after either branch, under keyboard_page, with the action
        // set by which view was tapped.
        String action;
        if (isApplyClick) {
            action = "apply_click";
        } else {
            action = "preview_click";
        }

        Analytics.logEvent(fragment.getContext(), "keyboard_page", action, com.google.gson.internal.b.eventExtras(fragment.requireContext()));
    }

    /**
     * Opens the tryout screen for this app's package with startActivity, so no result comes back
     * to the fragment; it is called both directly and from TryoutResultCallback.
     */
    public final void openTryoutKeyboard() {
        TryoutKeyboardActivity.IntentBuilder intentBuilder = TryoutKeyboardActivity.intentBuilder;
        FragmentActivity activity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        String packageName = this.requireContext().getPackageName();
        // The intent builder gets an empty string instead of a null package name.
        Intent intent = intentBuilder.createIntentForPackage(activity, packageName == null ? "" : packageName, "keyboard");
        this.startActivity(intent);
    }

    public static final class Companion {
    }
}
