/*
 * Hosts the app's five-tab main screen: it inflates and checks the layout, maps each bottom icon
 * to an index from 0 to 4, and swaps one of five fragments into a shared container through
 * selectTab and showFragment. The fragments are built once in the constructor and reused. Launch
 * and new intents go through handleIntent, whose extras pick a tab, a store sub-tab, the settings
 * screen or a pushed theme's detail page. onInitFinished runs after setup: it starts startup work,
 * shows the privacy consent dialog when it has not been agreed, and loads ads. Ads load at once if
 * the ad SDK is ready; otherwise a listener is left in AdFlags, which onDestroy withdraws.
 */
package com.bralerix.ui.main;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.ArrayMap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.BindingActivity;

import com.applovin.sdk.AppLovinSdk;
import com.google.android.exoplayer2.ui.m_2;
import com.ikeyboard.theme.blue.paris.butterfly.R;
import com.bralerix.model.app.Item;
import com.bralerix.plugin.manager.App;
import com.bralerix.ui.settings.AppSettingsActivity;
import com.bralerix.ui.themes.detail.ThemeDetailActivity;

import app.ads.load.AdConfigRegistry;

import ads.AdFlags;

import analytics.Analytics;

import charge.ChargeFragment;

import app.ui.binding.MainActivityBinding;

import dialog.BaseDialogFragment;

import app.download.DownloadManagerFragment;

import exitdialog.RedeemDialogFragment;

import app.themes.viewmodel.HomeFragment;
import app.themes.viewmodel.ResetPagerAction;

import java.util.Map;

import locale.CountryUtils;

import privacy.PrivacyAgreeClickListener;
import privacy.PrivacyDialogHolder;
import privacy.PrivacyDismissListener;
import privacy.PrivacyKeyListener;
import privacy.PrivacyLinkSpanListener;
import privacy.PrivacyNoClickListener;

import runnables.DispatchRunnable;

import settings.AppSettingsHolder;

import startup.StartupManager;

import app.store.StickerStoreFragment;

import app.wallpaper.WallpaperFragment;

public final class MainActivity extends BindingActivity {

    /**
     * Holds the static factory for intents that open this screen.
     */
    public static final Companion companion = new Companion();

    /**
     * Index of the tab last chosen through selectTab; it starts at 0 before any selection.
     */
    public int currentTab;
    /**
     * Maps tab index 0 to 4 to its bottom icon, filled in initData; selectTab walks it to mark
     * exactly the chosen icon selected.
     */
    public final ArrayMap<Integer, AppCompatImageView> tabViews;
    public final ArrayMap<Integer, Boolean> tabFlags;

    /**
     * Fragment for tab 0, also used for any index outside 1 to 4.
     */
    public final HomeFragment keyboardFragment;
    public final WallpaperFragment wallpaperFragment;
    public final ChargeFragment chargeFragment;
    public final StickerStoreFragment stickerStoreFragment;
    public final DownloadManagerFragment myFragment;
    /**
     * One shared click handler attached to all five tab icons in initData.
     */
    public final m_2 tabClickListener;
    /**
     * Kept so onDestroy can tell whether the static AdFlags.listener still points at this
     * activity's callback.
     */
    private AdFlags.Listener adInitListener;

    public MainActivity() {
        this.tabViews = new ArrayMap<>(5);
        this.tabFlags = new ArrayMap<>(5);
        HomeFragment homeFragment = new HomeFragment();
        homeFragment.setArguments(new Bundle());
        this.keyboardFragment = homeFragment;

        WallpaperFragment wallpaper = new WallpaperFragment();
        wallpaper.setArguments(new Bundle());
        this.wallpaperFragment = wallpaper;
        this.chargeFragment = new ChargeFragment();
        Bundle storeArguments = new Bundle();
        // The store fragment gets an empty source string, while the other fragments get empty
        // bundles.
        storeArguments.putString("key_source", "");
        StickerStoreFragment stickerStore = new StickerStoreFragment();
        stickerStore.setArguments(storeArguments);
        this.stickerStoreFragment = stickerStore;

        DownloadManagerFragment downloadManager = new DownloadManagerFragment();
        downloadManager.setArguments(new Bundle());
        this.myFragment = downloadManager;
        this.tabClickListener = new m_2(this, 5);
    }

    @Override
    public final ViewBinding createBinding() {
        // Each required child is looked up in turn, and missingId is updated before each lookup,
        // so a failure reports the first absent view. For example, if chargeIV exists but
        // fragmentContent does not, the message names fragmentContent.
        View root = getLayoutInflater().inflate(R.layout.main_activity, null, false);
        int missingId = R.id.chargeIV;
        AppCompatImageView chargeIV = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.chargeIV);
        if (chargeIV != null) {
            missingId = R.id.fragmentContent;
            FrameLayout fragmentContent = (FrameLayout) ViewBindings.findChildViewById(root, R.id.fragmentContent);
            if (fragmentContent != null) {
                missingId = R.id.keyboardPreviewIV;
                AppCompatImageView keyboardPreviewIV = (AppCompatImageView) ViewBindings.findChildViewById(root,
                        R.id.keyboardPreviewIV);
                if (keyboardPreviewIV != null) {
                    missingId = R.id.mainTabBackground;
                    View mainTabBackground = ViewBindings.findChildViewById(root, R.id.mainTabBackground);
                    if (mainTabBackground != null) {
                        missingId = R.id.myAppIV;
                        AppCompatImageView myAppIV = (AppCompatImageView) ViewBindings.findChildViewById(root,
                                R.id.myAppIV);
                        if (myAppIV != null) {
                            missingId = R.id.themeIV;
                            AppCompatImageView themeIV = (AppCompatImageView) ViewBindings.findChildViewById(root,
                                    R.id.themeIV);
                            if (themeIV != null) {
                                missingId = R.id.wallpaperIV;
                                AppCompatImageView wallpaperIV = (AppCompatImageView) ViewBindings.findChildViewById(
                                        root, R.id.wallpaperIV);
                                if (wallpaperIV != null) {
                                    return new MainActivityBinding((FrameLayout) root, chargeIV, fragmentContent,
                                            keyboardPreviewIV, mainTabBackground, myAppIV, themeIV, wallpaperIV);
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        // Reached only when one of the seven lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        // Icon order fixes the tab indices used everywhere else: 0 keyboard, 1 wallpaper, 2
        // charge, 3 store, 4 my apps.
        this.tabViews.put(0, ((MainActivityBinding) getBinding()).keyboardPreviewIV);
        this.tabViews.put(1, ((MainActivityBinding) getBinding()).wallpaperIV);
        this.tabViews.put(2, ((MainActivityBinding) getBinding()).chargeIV);
        this.tabViews.put(3, ((MainActivityBinding) getBinding()).themeIV);
        this.tabViews.put(4, ((MainActivityBinding) getBinding()).myAppIV);
        for (Map.Entry<Integer, AppCompatImageView> entry : this.tabViews.entrySet()) {
            entry.getValue().setOnClickListener(this.tabClickListener);
        }
        // force is needed because currentTab already defaults to 0, so selectTab(0, false) would
        // skip the first transaction and leave the container empty.
        selectTab(0, true);
        // Runs after the default tab is committed, so a launch extra can switch away from tab 0.
        handleIntent(getIntent());
    }

    @Override
    public final void onInitFinished() {
        // Settings and startup work are started before the privacy check, so they run whether or
        // not the dialog appears.
        AppSettingsHolder.SettingsHolder.instance.initialize(null);
        StartupManager startupManager = StartupManager.getInstance();
        startupManager.start();
        if (!isFinishing()) {
            Dialog dialog = PrivacyDialogHolder.dialog;
            // The dialog lives in a static holder, so a dialog already showing, even one created
            // by another instance, prevents a second one.
            if (dialog == null || !dialog.isShowing()) {
                if (!PreferenceManager.getDefaultSharedPreferences(this).getBoolean("isAgree", false)) {
                    View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_privacy, null);
                    TextView textView = (TextView) contentView.findViewById(R.id.tv_content);
                    String string = getString(com.kika.modulesystem.R.string.app_name);
                    // The app name is formatted into the policy text. The policy link text must
                    // occur in the result, because its first index starts both spans.
                    String format = String.format(getString(R.string.privacy_policy_content), string);
                    SpannableString spannableString = new SpannableString(format);
                    int indexOf = format.indexOf(getString(R.string.privacy_policy));
                    int linkStart = format.indexOf(getString(R.string.privacy_policy));
                    // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge
                    // does not join the clickable link. The color span covers the same range.
                    spannableString.setSpan(new PrivacyLinkSpanListener(this), indexOf, linkStart + getString(R.string.privacy_policy).length(), 33);
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#1B9AE7")), indexOf, linkStart + getString(R.string.privacy_policy).length(), 33);
                    textView.setText(spannableString);
                    // Without LinkMovementMethod, taps on the clickable span would not reach its
                    // listener.
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                    TextView agreeButton = (TextView) contentView.findViewById(R.id.btn_agree);
                    TextView noButton = (TextView) contentView.findViewById(R.id.btn_no);
                    Context context = App.getContext();
                    // Starts as true so that breaking out of the labelled block early keeps the EU
                    // result.
                    boolean isEu = true;
                    euCheck:
                    {
                        // Debug override: with "privacy" logging on, any loggable country tag forces the EU dialog
                        if (Log.isLoggable("privacy", 3)) {
                            String[] countries = PrivacyDialogHolder.euCountries;
                            for (int index = 0; index < 28; index++) {
                                // Level 3 is Log.DEBUG. The first 28 entries of the country list
                                // are tested as log tags.
                                if (Log.isLoggable(countries[index], 3)) {
                                    break euCheck;
                                }
                            }
                        }
                        // The normal path compares the detected country, ignoring case, against
                        // the same 28 entries. isEu becomes false only when all of them miss.
                        String country = CountryUtils.getCountry(context);
                        String[] countries = PrivacyDialogHolder.euCountries;
                        int index = 0;
                        while (true) {
                            if (index >= 28) {
                                isEu = false;
                                break;
                            }
                            if (countries[index].equalsIgnoreCase(country)) {
                                break;
                            }
                            index++;
                        }
                    }
                    // 8 is View.GONE and 0 is View.VISIBLE, so EU users see only the agree button
                    // and others also get a decline button.
                    noButton.setVisibility(isEu ? 8 : 0);
                    // Both the agree handler and the key handler are given isEu, so they can act
                    // differently for EU users.
                    agreeButton.setOnClickListener(new PrivacyAgreeClickListener(isEu, this));
                    noButton.setOnClickListener(new PrivacyNoClickListener(this));
                    Dialog privacyDialog = new Dialog(this, R.style.MyDialog);
                    PrivacyDialogHolder.dialog = privacyDialog;
                    // Not cancelable, so touching outside the dialog does not dismiss it; key
                    // presses go to the key listener instead.
                    privacyDialog.setCancelable(false);
                    PrivacyDialogHolder.dialog.setContentView(contentView);
                    PrivacyDialogHolder.dialog.setOnKeyListener(new PrivacyKeyListener(isEu, this));
                    PrivacyDialogHolder.dialog.setOnDismissListener(new PrivacyDismissListener());
                    // getWindow can be null, so the 0.5 dim is set only when a window exists.
                    if (PrivacyDialogHolder.dialog.getWindow() != null) {
                        PrivacyDialogHolder.dialog.getWindow().setDimAmount(0.5f);
                    }
                    Analytics.logEvent(this, isEu ? "eu_privacy_pop" : "privacy_pop", "pop_show");
                    PrivacyDialogHolder.dialog.show();
                }
            }
        }
        // The callback ignores late calls once the activity is finishing, since it may fire well
        // after it is registered.
        AdFlags.Listener initListener = new AdFlags.Listener() {
            @Override
            public final void onAction() {
                if (MainActivity.this.isFinishing()) {
                    return;
                }
                MainActivity.this.loadAds();
            }
        };
        // If the SDK is already initialized, ads load synchronously. Otherwise the callback is
        // parked in the static AdFlags.listener and remembered locally for cleanup.
        if (AppLovinSdk.getInstance(App.getContext()).isInitialized()) {
            initListener.onAction();
        } else {
            AdFlags.listener = initListener;
            this.adInitListener = initListener;
        }
        Context applicationContext = getApplicationContext();
        Analytics.logEventWithParams(this, "main_page", "show", com.google.gson.internal.b.eventExtras(applicationContext));
    }

    /**
     * Each extra is checked on its own, so several can apply in one intent. For example, MORE_APPS
     * plus STICKERS first selects tab 0, then ends on tab 3 with the sticker sub-tab requested.
     */
    public final void handleIntent(Intent intent) {
        if (intent != null && intent.hasExtra("MORE_APPS")) {
            selectTab(0, false);
            HomeFragment homeFragment = this.keyboardFragment;
            ViewBinding binding = homeFragment.binding;
            ResetPagerAction resetPagerAction = new ResetPagerAction(homeFragment);
            // The pager reset is posted to the fragment's root view only when its binding exists.
            // If the fragment's view is not built yet, the reset is skipped.
            if (binding != null) {
                binding.getRoot().post(new DispatchRunnable(resetPagerAction, 5));
            }
        }
        if (intent != null && intent.hasExtra("EMOTICONS")) {
            selectTab(3, false);
            StickerStoreFragment stickerStoreFragment = this.stickerStoreFragment;
            // selectTab commits at once, so the store fragment is added before its sub-tab is
            // requested.
            stickerStoreFragment.selectTabLater(stickerStoreFragment.textFaceTab);
        }
        if (intent != null && intent.hasExtra("COOLFONTS")) {
            selectTab(3, false);
            StickerStoreFragment stickerStoreFragment2 = this.stickerStoreFragment;
            stickerStoreFragment2.selectTabLater(stickerStoreFragment2.zalleRioTab);
        }
        if (intent != null && intent.hasExtra("STICKERS")) {
            selectTab(3, false);
            StickerStoreFragment stickerStoreFragment3 = this.stickerStoreFragment;
            stickerStoreFragment3.selectTabLater(stickerStoreFragment3.stickerTab);
        }
        if (intent != null && intent.hasExtra("SOUNDS")) {
            selectTab(3, false);
            StickerStoreFragment stickerStoreFragment4 = this.stickerStoreFragment;
            stickerStoreFragment4.selectTabLater(stickerStoreFragment4.soundTab);
        }
        // Settings opens as a separate activity and leaves the current tab unchanged.
        if (intent != null && intent.hasExtra("SETTINGS")) {
            startActivity(new Intent(this, AppSettingsActivity.class));
        }
        // A push deep link needs both pub_id and open_page, and open_page must equal 5. theme_key
        // may be absent, in which case the item key is null.
        if (intent != null && intent.hasExtra("pub_id") && intent.hasExtra("open_page") && intent.getIntExtra("open_page", -1) == 5) {
            String stringExtra = intent.getStringExtra("theme_key");
            int intExtra = intent.getIntExtra("pub_id", 0);
            Item item = new Item();
            item.key = stringExtra;
            Intent detailIntent = new Intent(this, ThemeDetailActivity.class);
            detailIntent.putExtra("key_source", "push");
            detailIntent.putExtra("key_item", item);
            detailIntent.putExtra("key_push", intExtra);
            startActivity(detailIntent);
        }
    }

    /**
     * Called from onResume and from the ad-ready callback, so these placements are requested on
     * every resume once set up.
     */
    public final void loadAds() {
        AdConfigRegistry.instance.load(this, "splash", null);
        AdConfigRegistry.instance.load(this, "apply", null);
        AdConfigRegistry.instance.showAd(this, "native", null);
        AdConfigRegistry.instance.showAd(this, "native2", null);
        AdConfigRegistry.instance.showAd(this, "native4", null);
        AdConfigRegistry.instance.showAd(this, "native5", null);
        AdConfigRegistry.instance.showAd(this, "native6", null);
        AdConfigRegistry.instance.showAd(this, "native_banner", null);
        com.google.gson.internal.b.loadRewardedAd(this);
    }

    public final void selectTab(int tab, boolean force) {
        // Without force, reselecting the current tab skips the transaction but still refreshes the
        // icon selection below. Any index other than 1 to 4 shows the keyboard fragment. For
        // example, selectTab(7, true) shows it but sets currentTab to 7, and no icon is marked.
        if (force || this.currentTab != tab) {
            this.currentTab = tab;
            FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
            if (tab == 1) {
                showFragment(beginTransaction, this.wallpaperFragment, "WallpaperFragment", this.keyboardFragment, this.chargeFragment, this.myFragment, this.stickerStoreFragment);
            } else if (tab == 2) {
                showFragment(beginTransaction, this.chargeFragment, "ChargeFragment", this.keyboardFragment, this.wallpaperFragment, this.myFragment, this.stickerStoreFragment);
            } else if (tab == 3) {
                showFragment(beginTransaction, this.stickerStoreFragment, "StickerStoreFragment", this.keyboardFragment, this.wallpaperFragment, this.chargeFragment, this.myFragment);
            } else if (tab != 4) {
                showFragment(beginTransaction, this.keyboardFragment, "KeyboardFragment", this.wallpaperFragment, this.chargeFragment, this.stickerStoreFragment, this.myFragment);
            } else {
                showFragment(beginTransaction, this.myFragment, "MyFragment", this.keyboardFragment, this.wallpaperFragment, this.chargeFragment, this.stickerStoreFragment);
            }

            // Allows state loss so calls arriving after the state is saved, such as from
            // onNewIntent, do not throw. Runs at once, so a launch extra's selectTab right after
            // finds this tab's fragment added and hides it.
            beginTransaction.commitNowAllowingStateLoss();
        }
        for (Map.Entry<Integer, AppCompatImageView> entry : this.tabViews.entrySet()) {
            Integer key = entry.getKey();
            entry.getValue().setSelected(key != null && key.intValue() == tab);
        }
    }

    public final void showFragment(FragmentTransaction transaction, Fragment target, String tag, Fragment... others) {
        // Only fragments already added are hidden, since others have not entered the container
        // yet.
        for (Fragment fragment : others) {
            if (fragment.isAdded()) {
                transaction.hide(fragment);
            }
        }
        // Each fragment is added with its tag on first use only. Later visits just show it, which
        // keeps its view and state between tab switches.
        if (!target.isAdded()) {
            transaction.add(R.id.fragmentContent, target, tag);
        }
        transaction.show(target);
    }

    @Override
    public final void onBackPressed() {
        // super is never called, so pressing back opens the redeem dialog instead of closing the
        // activity here.
        BaseDialogFragment redeemDialog = new RedeemDialogFragment();
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        redeemDialog.showDialog(supportFragmentManager, "redeem");
    }

    @Override
    public final void onNewIntent(Intent intent) {
        // getIntent is not replaced, so it still returns the launch intent; only this new intent's
        // extras are handled.
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    @Override
    public final void onResume() {
        super.onResume();
        loadAds();
    }

    @Override
    public final void onDestroy() {
        // The static listener is cleared only if it still holds this instance's callback. That
        // keeps a newer activity's listener in place and drops the reference to this destroyed
        // one.
        if (this.adInitListener != null && AdFlags.listener == this.adInitListener) {
            AdFlags.listener = null;
        }
        super.onDestroy();
    }

    @Override
    @SuppressLint({"MissingSuperCall"})
    public final void onSaveInstanceState(Bundle outState) {
        // Deliberately saves no state
    }

    public static final class Companion {
        public static Intent createIntent(Context context) {
            // Sets extra_main_tab to 0 on an explicit intent for this screen.
            return new Intent(context, MainActivity.class).putExtra("extra_main_tab", 0);
        }
    }
}
