/*
 * Shows one keyboard theme over a see-through window and lets the user try it out or download it;
 * when opened in setup mode it instead points the user to keyboard setup and the tryout screen.
 * parseIntent reads the theme's identity from the launching intent into an activity-scoped
 * ThemeDetailViewModel and starts loading. initData wires LiveData observers, ads and click
 * handlers to the view binding and registers a local broadcast receiver. That receiver feeds
 * download progress and status for the current download URL back into the ViewModel. Both action
 * views route to onActionClick, which chooses tryout, setup or download from the mode and the
 * current download state, and each tryout exit records a close event before finishing the
 * activity.
 */
package com.bralerix.ui.themes.detail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.BindingActivity;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import com.kika.kikaguide.moduleBussiness.theme.model.Designer;
import com.kika.kikaguide.moduleBussiness.theme.model.Theme;
import com.bralerix.model.app.Item;
import com.bralerix.plugin.manager.App;
import com.bralerix.service.PackThemeDownloadService;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;

import setup.SetupBundleHelper;

import app.ui.binding.ThemeItemBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.ui.observers.ActionObserver;
import observers.ThemeObserver;
import app.ui.observers.UiRefreshObserver;
import app.ui.observers.UiUpdateObserver;
import app.ui.observers.ViewStateObserver;

import clicks.ClickListenerAdapter;

import org.greenrobot.eventbus.EventBus;

import themedetail.DownloadResultListener;
import app.themedetail.FetchThemeCoroutine;
import app.themedetail.PackThemeViewModel;
import app.themedetail.ThemeDetailViewModel;
import app.themedetail.ThemeDownloadState;

import app.regex.StringUtils;

import app.observers2.ActivityEventObserver;
import app.observers2.ActivityStateObserver;

import app.ads.load.AdConfigRegistry;
import app.ads.load.AdInstance;

import app.util.AppUtils;

import settings.AppSettingsHolder;
import settings.SettingsListener;

import app.setup.FeatureCheck;

import analytics.Analytics;

import kotlin.Unit;

import tracking.TrackEvent;

import core.AppContextHolder;

import download.DownloadTracker;

import app.util.ActivityLauncher;

import results.ResultCallback;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ThemeDetailActivity extends BindingActivity {
    /**
     * A single shared builder for launch intents; Companion refers to the same instance, so
     * callers can use either name.
     */
    public static final ThemeDetailActivity.IntentBuilder intentBuilder = new ThemeDetailActivity.IntentBuilder();
    public static final ThemeDetailActivity.IntentBuilder Companion = intentBuilder;
    /**
     * Set in onDestroy; broadcasts that arrive after it are dropped.
     */
    public boolean destroyed;
    /**
     * Read from the theme_details_type extra in parseIntent, defaulting to 0 when the extra or the
     * intent is missing; only the value 1 turns on setup mode.
     */
    public int detailsType;
    /**
     * Created on the first getValue from this activity's own ViewModelStore and default factory,
     * so the ViewModel is scoped to the activity rather than built during construction.
     */
    public final ViewModelLazy detailViewModel;
    /**
     * Launches the keyboard setup screen from onActionClick; its result goes to the ResultCallback
     * given at registration.
     */
    public final ActivityResultLauncher<Intent> downloadLauncher;
    /**
     * Registered with LocalBroadcastManager in initData and unregistered in onDestroy, so it only
     * hears broadcasts sent through the app's local broadcast manager between those two points.
     */
    public final BroadcastReceiver downloadReceiver;
    /**
     * Lazily created from the same activity store as detailViewModel, but as a separate
     * PackThemeViewModel instance.
     */
    public final ViewModelLazy packViewModel;

    public static class Launcher {
        /**
         * Delegates to IntentBuilder.createBaseIntent through a cast, so it only works when called
         * on an IntentBuilder instance such as intentBuilder.
         */
        public final Intent newIntent(Context context, String str) {
            return ((IntentBuilder) this).createBaseIntent(context, str);
        }
    }

    public static class ThemeDetailCompanion extends Launcher {
    }

    /**
     * Maps ThemeDownloadState to the branches of the download-state observer: 1 not downloaded, 2
     * failed, 3 downloaded, 4 applied, 5 downloading or pending.
     */
    public static final class WhenMappings {
        public static final int[] $EnumSwitchMapping$0;

        static {
            // The array is sized to the enum, so any constant not mapped below keeps 0 and matches
            // none of the observer's branches.
            int[] mapping = new int[ThemeDownloadState.values().length];
            mapping[ThemeDownloadState.NOT_DOWNLOADED.ordinal()] = 1;
            mapping[ThemeDownloadState.FAILED.ordinal()] = 2;
            mapping[ThemeDownloadState.DOWNLOADED.ordinal()] = 3;
            mapping[ThemeDownloadState.APPLIED.ordinal()] = 4;
            mapping[ThemeDownloadState.DOWNLOADING.ordinal()] = 5;
            mapping[ThemeDownloadState.PENDING.ordinal()] = 5;
            $EnumSwitchMapping$0 = mapping;
        }
    }

    public static final class IntentBuilder extends ThemeDetailCompanion {
        public final Intent createBaseIntent(Context context, String str) {
            // Every launch intent starts here; the source is stored under key_source even when
            // null, and parseIntent later turns a missing source into an empty string.
            Intent intent = new Intent(context, ThemeDetailActivity.class);
            intent.putExtra("key_source", str);
            return intent;
        }

        /**
         * Builds a launch for a theme given as an Item; parseIntent uses the item's key and
         * package name only when no key_theme extra is present. Context and item must be non-null,
         * while the source, category name and preview hint may be null.
         */
        public final Intent createWithItem(Context context, Item item, String str, String str2, int i, String str3) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(item, "item");
            Intent createBaseIntent = createBaseIntent(context, str);
            createBaseIntent.putExtra("key_item", item);
            createBaseIntent.putExtra("key_category_name", str2);
            createBaseIntent.putExtra("key_postion", i);
            createBaseIntent.putExtra("key_preview_hint", str3);
            return createBaseIntent;
        }
    }

    public ThemeDetailActivity() {
        // Both ViewModels take their store and factory from this activity; nothing is created
        // until the first getDetailViewModel or getPackViewModel call.
        DetailFactoryProvider detailFactoryProducer = new DetailFactoryProvider(this);
        this.detailViewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(ThemeDetailViewModel.class), new DetailStoreProvider(this),
                detailFactoryProducer);
        PackFactoryProvider packFactoryProducer = new PackFactoryProvider(this);
        this.packViewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(PackThemeViewModel.class), new PackStoreProvider(this),
                packFactoryProducer);
        // Registered in the constructor because activity result launchers must be registered
        // before the activity reaches the started state.
        ActivityResultLauncher<Intent> registerForActivityResult =
                registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultCallback(this, 1));
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult,
                "registerForActivityResul…        }\n        }\n    }");
        this.downloadLauncher = registerForActivityResult;
        this.downloadReceiver = new BroadcastReceiver() { 
            
            @Override 
            public final void onReceive(Context context, Intent intent) {
                ThemeDetailActivity themeDetailActivity = ThemeDetailActivity.this;
                if (themeDetailActivity.destroyed) {
                    return;
                }
                ThemeDetailViewModel detailViewModel2 = themeDetailActivity.getDetailViewModel();
                detailViewModel2.getClass();
                if (intent != null) {
                    String action = intent.getAction();
                    String stringExtra = intent.getStringExtra("url");
                    // TextUtils.equals treats two nulls as equal, so a broadcast without a url
                    // extra is still handled while downloadUrl is null.
                    String str = detailViewModel2.downloadUrl;
                    // only broadcasts for this theme's download are handled
                    if (TextUtils.equals(stringExtra, str)) {
                        if (Intrinsics.areEqual(action, "com.kikatech.action.PACK_THEME_DOWNLOAD_PROGRESS_CHANGED")) {
                            // A missing progress extra is passed on to the ViewModel as -1 rather
                            // than skipped.
                            int intExtra = intent.getIntExtra("progress", -1);
                            detailViewModel2.progress.setValue(Integer.valueOf(intExtra));
                        } else if (Intrinsics.areEqual(action, "com.kikatech.action.PACK_THEME_DOWNLOAD_STATUS_CHANGED")) {
                            // A missing status extra reads as -1, which, like any value other than
                            // 1 or 3, leads only to the refresh below.
                            int intExtra2 = intent.getIntExtra("status", -1);
                            boolean booleanExtra = intent.getBooleanExtra("show_tip", false);
                            // Status 1 first notifies the shared settings listener, when one is
                            // set, and posts an event on the default EventBus; status 3 shows the
                            // tip only when the show_tip extra is true.
                            if (intExtra2 == 1) {
                                SettingsListener listener = AppSettingsHolder.Holder.INSTANCE.listener;
                                if (listener != null) {
                                    listener.onSettingsChanged(null);
                                }
                                androidx.renderscript.EventBusPoster.post(46, null, EventBus.getDefault());
                            } else if (intExtra2 == 3 && booleanExtra) {
                                detailViewModel2.tipVisible.setValue(Boolean.TRUE);
                            }
                            // Every status broadcast for this URL ends in a refresh, whatever the
                            // status value.
                            detailViewModel2.refresh();
                        }
                    }
                }
            }
        };
    }

    /**
     * Setup mode swaps the theme content for keyboard setup content and sends back presses and
     * action clicks into the tryout or setup flow.
     */
    public final boolean isSetupMode() {
        return detailsType == 1;
    }

    @Override
    public final String getPageName() {
        return "ThemeDetailActivity";
    }

    @Override
    public final void onBackPressed() {
        // In setup mode, back leaves through openTryout, which opens the tryout screen and
        // finishes, instead of simply closing.
        if (isSetupMode()) {
            openTryout();
        } else {
            super.onBackPressed();
        }
    }

    public final PackThemeViewModel getPackViewModel() {
        // The first call on either getter creates its ViewModel; later calls return the same
        // instance.
        return (PackThemeViewModel) packViewModel.getValue();
    }

    public final ThemeDetailViewModel getDetailViewModel() {
        return (ThemeDetailViewModel) detailViewModel.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        Window window = getWindow();
        window.setBackgroundDrawableResource(com.ikeyboard.theme.blue.paris.butterfly.R.color.transparent_50);
        // Integer.MIN_VALUE is the platform's FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag, which
        // setStatusBarColor needs in order to take effect.
        window.addFlags(Integer.MIN_VALUE);
        window.setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));
        super.onCreate(bundle);
        // Portrait orientation (value 1) is requested only on releases below API 26; from API 26
        // on, the declared or default orientation applies.
        if (Build.VERSION.SDK_INT < 26) {
            setRequestedOrientation(1);
        }
        window.getDecorView().setBackgroundColor(0);
    }

    public final void showToast(int resId) {
        android.widget.Toast.makeText(this, resId, android.widget.Toast.LENGTH_SHORT).show();
    }

    /**
     * The action button names what a click does: apply a theme that is there, else download it.
     */
    public final void updateActionState() {
        // A null state, before the ViewModel publishes one, counts as not ready and shows the
        // download label.
        ThemeDownloadState state = getDetailViewModel().downloadState.getValue();
        boolean ready = state == ThemeDownloadState.DOWNLOADED || state == ThemeDownloadState.APPLIED;
        ((ThemeItemBinding) getBinding()).tvAction.setText(ready ? com.ikeyboard.theme.blue.paris.butterfly.R.string.apply : com.ikeyboard.theme.blue.paris.butterfly.R.string.theme_action_download);
    }

    @Override
    public final void onDestroy() {
        // Raised before the receiver is unregistered, so onReceive returns early from this point
        // on.
        this.destroyed = true;
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(downloadReceiver);
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The native ad is shown again on every resume, separately from the native_banner ad set
        // up in initData.
        AdConfigRegistry.INSTANCE.showAd(this, "native", null);
    }

    @Override
    public final ViewBinding createBinding() {
        // Inflated without a parent; each required view is looked up in turn, and the first one
        // that is missing decides the id named in the exception below.
        View inflate = getLayoutInflater().inflate(com.ikeyboard.theme.blue.paris.butterfly.R.layout.theme_detail_activity, null, false);
        // Starts as the adContainer id so that a missing adContainer, the only case that skips
        // every branch below, still names the right view.
        int i = com.ikeyboard.theme.blue.paris.butterfly.R.id.adContainer;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, com.ikeyboard.theme.blue.paris.butterfly.R.id.adContainer);
        if (frameLayout != null) {
            AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, com.ikeyboard.theme.blue.paris.butterfly.R.id.closeIV);
            if (imageView != null) {
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, com.ikeyboard.theme.blue.paris.butterfly.R.id.contentLayout);
                if (linearLayout != null) {
                    AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, com.ikeyboard.theme.blue.paris.butterfly.R.id.descTV);
                    if (textView != null) {
                        AppCompatImageView imageView2 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, com.ikeyboard.theme.blue.paris.butterfly.R.id.iconIV);
                        if (imageView2 != null) {
                            AppCompatImageView imageView3 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, com.ikeyboard.theme.blue.paris.butterfly.R.id.ivDownloadComplete);
                            if (imageView3 != null) {
                                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, com.ikeyboard.theme.blue.paris.butterfly.R.id.loadingBar);
                                if (progressBar != null) {
                                    AppCompatTextView textView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, com.ikeyboard.theme.blue.paris.butterfly.R.id.nameTV);
                                    if (textView2 != null) {
                                        ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(inflate, com.ikeyboard.theme.blue.paris.butterfly.R.id.pbDownloadPercent);
                                        if (progressBar2 != null) {
                                            AppCompatImageView imageView4 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, com.ikeyboard.theme.blue.paris.butterfly.R.id.promotionIV);
                                            if (imageView4 != null) {
                                                AppCompatTextView textView3 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, com.ikeyboard.theme.blue.paris.butterfly.R.id.tvAction);
                                                if (textView3 != null) {
                                                    AppCompatImageView imageView5 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, com.ikeyboard.theme.blue.paris.butterfly.R.id.tvDownload);
                                                    if (imageView5 != null) {
                                                        AppCompatTextView textView4 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, com.ikeyboard.theme.blue.paris.butterfly.R.id.tvDownloadPercent);
                                                        if (textView4 != null) {
                                                            // The root is cast to ConstraintLayout, so the
                                                            // layout's root element must be one.
                                                            return new ThemeItemBinding((ConstraintLayout) inflate, frameLayout, imageView, textView, imageView2, imageView3, progressBar, textView2, progressBar2, imageView4, textView3, imageView5, textView4);
                                                        }
                                                        i = com.ikeyboard.theme.blue.paris.butterfly.R.id.tvDownloadPercent;
                                                    } else {
                                                        i = com.ikeyboard.theme.blue.paris.butterfly.R.id.tvDownload;
                                                    }
                                                } else {
                                                    i = com.ikeyboard.theme.blue.paris.butterfly.R.id.tvAction;
                                                }
                                            } else {
                                                i = com.ikeyboard.theme.blue.paris.butterfly.R.id.promotionIV;
                                            }
                                        } else {
                                            i = com.ikeyboard.theme.blue.paris.butterfly.R.id.pbDownloadPercent;
                                        }
                                    } else {
                                        i = com.ikeyboard.theme.blue.paris.butterfly.R.id.nameTV;
                                    }
                                } else {
                                    i = com.ikeyboard.theme.blue.paris.butterfly.R.id.loadingBar;
                                }
                            } else {
                                i = com.ikeyboard.theme.blue.paris.butterfly.R.id.ivDownloadComplete;
                            }
                        } else {
                            i = com.ikeyboard.theme.blue.paris.butterfly.R.id.iconIV;
                        }
                    } else {
                        i = com.ikeyboard.theme.blue.paris.butterfly.R.id.descTV;
                    }
                } else {
                    i = com.ikeyboard.theme.blue.paris.butterfly.R.id.contentLayout;
                }
            } else {
                i = com.ikeyboard.theme.blue.paris.butterfly.R.id.closeIV;
            }
        }
        // Reached only when a lookup returned null; for example, a layout lacking nameTV leaves i
        // at the nameTV id, and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    public final void openTryout() {
        // Setup-mode exit: tryout type 1 with source keyboard for this app's own package, with a
        // null package name turned into an empty string.
        String packageName = getPackageName();
        Intent intent = new Intent(this, TryoutKeyboardActivity.class);
        intent.putExtra("key_tryout_type", 1);
        intent.putExtra("key_source", "keyboard");
        intent.putExtra("key_package_name", packageName == null ? "" : packageName);
        startActivity(intent);
        ThemeDetailViewModel detailViewModel2 = getDetailViewModel();
        Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        // The close is always tracked as dialog here; finishing afterwards removes this screen, so
        // back from the tryout screen does not return to it.
        detailViewModel2.trackClose(applicationContext, "dialog", isSetupMode());
        finish();
    }


    @Override
    public final void initData() {
        // Both download actions go through one receiver, which filters by URL itself in onReceive.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.kikatech.action.PACK_THEME_DOWNLOAD_STATUS_CHANGED");
        intentFilter.addAction("com.kikatech.action.PACK_THEME_DOWNLOAD_PROGRESS_CHANGED");
        // Registration happens here rather than in the constructor, and onDestroy is where it is
        // undone.
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(this.downloadReceiver, intentFilter);
        // Fragment results posted under request_code_download for this lifecycle owner are handed
        // to DownloadResultListener.
        getSupportFragmentManager().setFragmentResultListener("request_code_download", this, new DownloadResultListener(this));
        FrameLayout frameLayout = ((ThemeItemBinding) getBinding()).adContainer;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.adContainer");
        AdConfigRegistry adConfigRegistry = AdConfigRegistry.INSTANCE;
        // The native_banner ad view is built into adContainer before the ad is shown.
        adConfigRegistry.createAdView(frameLayout, "native_banner", null, this);
        adConfigRegistry.showAd(this, "native_banner", null);
        // All seven observers are bound to this activity's lifecycle, so they receive updates only
        // while it is at least started and are removed when it is destroyed.
        getDetailViewModel().refreshState.observe(this, new UiRefreshObserver(this, 8));
        getDetailViewModel().themeLiveData.observe(this, new UiUpdateObserver(this, 8));
        getDetailViewModel().loadState.observe(this, new ThemeObserver(this, 9));
        getDetailViewModel().downloadState.observe(this, new ActionObserver(this, 9));
        getDetailViewModel().actionState.observe(this, new ViewStateObserver(this, 8));
        getDetailViewModel().eventState.observe(this, new ActivityEventObserver(this, 4));
        getDetailViewModel().activityState.observe(this, new ActivityStateObserver(this, 5));
        ((ThemeItemBinding) getBinding()).closeIV.setOnClickListener(new com.google.android.exoplayer2.ui.m_2(this, 8));
        // tvAction and tvDownload behave the same: both click handlers call onActionClick, so the
        // mode and the download state decide what happens, not which view was tapped.
        View textView = ((ThemeItemBinding) getBinding()).tvAction;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvAction");
        // A Kotlin function object wrapped by ClickListenerAdapter; it checks only that the
        // clicked view is non-null and returns Unit.
        final class ActionClickHandler extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o) {
                Intrinsics.checkNotNullParameter((View) o, "it");
                ThemeDetailActivity.onActionClick(ThemeDetailActivity.this);
                return Unit.INSTANCE;
            }

            public ActionClickHandler() {
                super(1);
            }
        }
        ActionClickHandler actionClickHandler = new ActionClickHandler();
        textView.setOnClickListener(new ClickListenerAdapter(actionClickHandler));
        View imageView = ((ThemeItemBinding) getBinding()).tvDownload;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.tvDownload");
        final class DownloadClickHandler extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o) {
                Intrinsics.checkNotNullParameter((View) o, "it");
                ThemeDetailActivity.onActionClick(ThemeDetailActivity.this);
                return Unit.INSTANCE;
            }

            public DownloadClickHandler() {
                super(1);
            }
        }
        DownloadClickHandler downloadClickHandler = new DownloadClickHandler();
        imageView.setOnClickListener(new ClickListenerAdapter(downloadClickHandler));
        // Setup mode replaces the theme content with this app's own icon, keyboard preview, name
        // and setup description, leaves tvDownload as the only action view, and hides tvAction and
        // the progress views.
        if (isSetupMode()) {
            ((ThemeItemBinding) getBinding()).iconIV.setImageDrawable(ContextCompat.getDrawable(this,
                    com.ikeyboard.theme.blue.paris.butterfly.R.drawable.ic_notif));
            ((ThemeItemBinding) getBinding()).promotionIV.setImageDrawable(ContextCompat.getDrawable(this,
                    com.ikeyboard.theme.blue.paris.butterfly.R.drawable.keyboard_preview));
            ((ThemeItemBinding) getBinding()).nameTV.setText(getString(com.kika.modulesystem.R.string.app_name));
            AppCompatTextView textView2 = ((ThemeItemBinding) getBinding()).descTV;
            // The description is a format string filled with the input method name.
            textView2.setText(getString(com.ikeyboard.theme.blue.paris.butterfly.R.string.kb_setup_title_theme_name,
                    getString(com.ikeyboard.theme.blue.paris.butterfly.R.string.ime_name)));
            textView2.setVisibility(View.VISIBLE);
            final AppCompatImageView imageView2 = ((ThemeItemBinding) getBinding()).tvDownload;
            imageView2.setImageDrawable(ContextCompat.getDrawable(this,
                    com.ikeyboard.theme.blue.paris.butterfly.R.drawable.bg_theme_download_active));
            Intrinsics.checkNotNullExpressionValue(imageView2, "binding.tvDownload");
            imageView2.setVisibility(View.VISIBLE);
            AppCompatTextView textView3 = ((ThemeItemBinding) getBinding()).tvAction;
            Intrinsics.checkNotNullExpressionValue(textView3, "binding.tvAction");
            AppUtils.hideView(textView3);
            hideProgressViews();
        }
    }

    public final void hideProgressViews() {
        // Hides only the percent bar and its label; the loading bar and the completion icon are
        // left as they are.
        ProgressBar progressBar = ((ThemeItemBinding) getBinding()).pbDownloadPercent;
        Intrinsics.checkNotNullExpressionValue(progressBar, "binding.pbDownloadPercent");
        AppUtils.hideView(progressBar);
        AppCompatTextView textView = ((ThemeItemBinding) getBinding()).tvDownloadPercent;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvDownloadPercent");
        AppUtils.hideView(textView);
    }

    @Override
    public final void parseIntent() {
        String str;
        // Without an intent, detailsType stays 0, nothing is loaded into the ViewModel, and only
        // the ad and the progress reset below run.
        Intent intent = getIntent();
        String str2;
        if (intent != null) {
            this.detailsType = intent.getIntExtra("theme_details_type", 0);
            ThemeDetailViewModel detailViewModel2 = getDetailViewModel();
            boolean isSetupMode = isSetupMode();
            detailViewModel2.getClass();
            Item item = intent.getParcelableExtra("key_item");
            Theme theme = (Theme) intent.getSerializableExtra("key_theme");
            // str first holds the source and is written to the ViewModel before being reused for
            // the package name, so the order of these assignments matters.
            str = intent.getStringExtra("key_source");
            if (str == null) {
                str = "";
            }
            detailViewModel2.source = str;
            // Theme identity comes from the first source present: a key_theme Theme, else a
            // key_item Item, else the plain key and package_name extras, with null fields becoming
            // empty strings. For example, an intent with only key_item takes item.key and
            // item.pkgName.
            if (theme != null) {
                str2 = theme.key;
                if (str2 == null) {
                    str2 = "";
                }
                str = theme.pkg_name;
                if (str == null) {
                    str = "";
                }
            } else if (item != null) {
                str2 = item.key;
                if (str2 == null) {
                    str2 = "";
                }
                str = item.pkgName;
                if (str == null) {
                    str = "";
                }
            } else {
                str2 = intent.getStringExtra("key");
                if (str2 == null) {
                    str2 = "";
                }
                str = intent.getStringExtra("package_name");
                if (str == null) {
                    str = "";
                }
            }
            detailViewModel2.themePackageName = str;
            // forVip defaults to false when the extra is missing.
            detailViewModel2.forVip = intent.getBooleanExtra("key_for_vip", false);
            Designer designer = (Designer) intent.getParcelableExtra("key_designer");
            // Setup mode loads with no item and starts no fetch, and an empty key marks the
            // no-theme state. Otherwise the item is loaded, which may be null when key_theme was
            // used, and the theme is fetched by key.
            if (isSetupMode) {
                detailViewModel2.loadTheme(null);
            } else if (StringUtils.isEmpty(str2)) {
                detailViewModel2.noThemeState.setValue(Boolean.TRUE);
            } else {
                detailViewModel2.loadTheme(item);
                // Launched in viewModelScope, so the fetch is cancelled when the ViewModel is
                // cleared, not when this activity is recreated.
                BuildersKt.launch(ViewModelKt.getViewModelScope(detailViewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchThemeCoroutine(detailViewModel2, str2, null));
            }
        }
        // The splash ad is shown only outside setup mode, and only when a splash config is
        // registered.
        if (!isSetupMode()) {
            AdInstance adInstance = AdConfigRegistry.INSTANCE.findConfig("splash");
            if (adInstance != null) {
                adInstance.show(this);
            }
        }
        ((ThemeItemBinding) getBinding()).pbDownloadPercent.setProgress(0);
        ((ThemeItemBinding) getBinding()).tvDownloadPercent.setText("0%");
        // The bar and the label are reset to zero before any progress broadcast arrives, and the
        // label is hidden.
        AppCompatTextView textView = ((ThemeItemBinding) getBinding()).tvDownloadPercent;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvDownloadPercent");
        AppUtils.hideView(textView);
    }

    public final void openTryoutWithSource(String str) {
        // Non-setup exit: tryout type 3 for the theme's package, with the source the screen was
        // opened with.
        String str2 = getDetailViewModel().themePackageName;
        String str3 = getDetailViewModel().source;
        Intrinsics.checkNotNullParameter(str2, "themePackageName");
        Intrinsics.checkNotNullParameter(str3, "source");
        Intent intent = new Intent(this, TryoutKeyboardActivity.class);
        intent.putExtra("key_tryout_type", 3);
        intent.putExtra("key_package_name", str2);
        intent.putExtra("key_source", str3);
        startActivity(intent);
        ThemeDetailViewModel detailViewModel2 = getDetailViewModel();
        Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        // str is only the close reason sent to trackClose; onActionClick passes dialog.
        detailViewModel2.trackClose(applicationContext, str, isSetupMode());
        finish();
    }

    public static final void onActionClick(ThemeDetailActivity themeDetailActivity) {
        // Setup mode never looks at the download state. It either launches keyboard setup through
        // downloadLauncher, when FeatureCheck reports that setup is needed, or opens the tryout.
        if (themeDetailActivity.isSetupMode()) {
            if (FeatureCheck.needsKeyboardSetup(themeDetailActivity)) {
                Bundle createBundle = SetupBundleHelper.createBundle();
                Intent intent = new Intent(themeDetailActivity, SetupKeyboardActivity.class);
                intent.putExtra("extra_bundle", createBundle);
                ActivityLauncher.launch(themeDetailActivity.downloadLauncher, intent);
                return;
            }

            themeDetailActivity.openTryout();
            return;
        }

        // A null state, before the ViewModel publishes one, makes the click do nothing.
        ThemeDownloadState themeDownloadState = themeDetailActivity.getDetailViewModel().downloadState.getValue();
        if (themeDownloadState != null) {
            // The branch tests raw ordinals, so it follows the declaration order of
            // ThemeDownloadState, not the WhenMappings table; reordering the enum changes what a
            // click does.
            int ordinal = themeDownloadState.ordinal();
            // states 0 and 1 open the tryout, states 2 and 5 start the download, others do nothing
            if (ordinal == 0 || ordinal == 1) {
                themeDetailActivity.openTryoutWithSource("dialog");
            } else if (ordinal == 2 || ordinal == 5) {
                if (themeDetailActivity.isSetupMode()) {
                    themeDetailActivity.openTryout();
                    return;
                }
                ThemeDetailViewModel detailViewModel = themeDetailActivity.getDetailViewModel();
                String str = detailViewModel.downloadUrl;
                // The download needs both a non-empty URL and a non-empty package name; if either
                // is missing, the click does nothing.
                if (str == null || StringUtils.isEmpty(str)) {
                    return;
                }
                if (StringUtils.isEmpty(detailViewModel.themePackageName)) {
                    return;
                }
                // The downloading flag is set and the package is tracked before the download
                // service starts.
                detailViewModel.downloading.setValue(Boolean.TRUE);
                DownloadTracker.getInstance().track(detailViewModel.themePackageName);
                Context context = AppContextHolder.getInstance().getContext();
                // downloadUrl is read again from the ViewModel rather than reusing str; the
                // non-null check holds because of the guard above.
                String str2 = detailViewModel.downloadUrl;
                Intrinsics.checkNotNull(str2);
                PackThemeDownloadService.startDownload(context, str2, detailViewModel.themePackageName);
                Context context2 = AppContextHolder.getInstance().getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "getInstance().context");
                Context context3 = App.getContext();
                Intrinsics.checkNotNullExpressionValue(context3, "getContext()");
                // The analytics key field carries the theme's package name, not its key; name and
                // package fall back to empty strings when no theme has loaded yet.
                TrackEvent.EventParams put = com.google.gson.internal.b.eventExtras(context3);
                Theme theme = detailViewModel.themeLiveData.getValue();
                String name = theme != null ? theme.name : null;
                put.put("name", name == null ? "" : name);
                String pkgName = theme != null ? theme.pkg_name : null;
                put.put("key", pkgName != null ? pkgName : "");
                put.put("source", detailViewModel.source);
                Analytics.logEvent(context2, "theme_detail_page", "download", put);
            }
        }
    }

    /**
     * Builds a launch for a full Theme under key_theme, which parseIntent prefers over key_item
     * and the plain key extras; context and theme must be non-null.
     */
    public static final Intent createWithTheme(Context context, Theme theme, String str) {
        IntentBuilder builder = ThemeDetailActivity.intentBuilder;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(theme, "theme");
        Intent intent = builder.createBaseIntent(context, str);
        intent.putExtra("key_theme", theme);
        return intent;
    }
}
