/*
 * Hosts a screen for trying a keyboard theme, with a text field, a title list, a toolbar and an
 * activate button. Callers build the launch intent through the nested builder, which encodes a
 * numeric tryout type, a theme package and a source. initViews reads those extras back, binds the
 * views, decides whether to show the keyboard preview or apply the theme, and reports an analytics
 * event. initData then fills the view model's title list, attaches the keyboard-visibility watcher
 * and the LiveData observers, and loads the banner ad. Lifecycle callbacks pause and resume the
 * preview container in preview modes and keep a session-wide active flag.
 */
package com.bralerix.ui.tryout;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.setup.FeatureCheck;

import app.ads.load.AdConfigRegistry;
import app.ads.load.AdInstance;

import analytics.Analytics;

import apktheme.ApkTheme;

import base.BindingActivity;

import com.facebook.appevents.g_2;
import com.ikeyboard.theme.blue.paris.butterfly.R;
import com.bralerix.data.model.Multiple;
import com.bralerix.data.model.keyboard.TryoutKeyboardTitle;
import com.bralerix.plugin.keyboard.KeyboardView;
import com.bralerix.plugin.manager.App;
import com.bralerix.plugin.view.KeyboardPreviewView;

import core.AppContextHolder;

import customtheme.CustomTheme;

import databinding.TryoutKeyboardActivityBinding;

import diytheme.DiyTheme;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.keyboard.KeyboardVisibilityWatcher;

import localtheme.LocalTheme;

import app.observers2.ActivityEventObserver;
import app.observers2.ActivityStateObserver;

import org.greenrobot.eventbus.EventBus;

import session.TryoutSession;

import systembar.SystemBarHelper;

import theme.AppSettingsHolder;
import theme.Theme;

import tracking.TrackEvent;

import app.tryout.ParseThemeActionBarCoroutine;
import app.tryout.TryoutAdapter;
import tryout.TryoutResultCallback;
import tryout.TryoutStatusObserver;
import app.tryout.TryoutViewModel;

import util.DeviceUtil;
import util.InputMethodHelper;

import widget.ViewUtils;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class TryoutKeyboardActivity extends BindingActivity<TryoutKeyboardActivityBinding> {
    public static final IntentBuilder intentBuilder = new IntentBuilder();
    /**
     * Both static fields refer to the same builder instance, so either name can be used.
     */
    public static final IntentBuilder Companion = intentBuilder;
    /**
     * Stays null until initData creates it; onDestroy checks for null before unregistering it.
     */
    public KeyboardVisibilityWatcher layoutObserver;
    /**
     * Must be registered in the constructor, because the Activity Result API rejects registration
     * once the activity has reached STARTED.
     */
    public final ActivityResultLauncher<Intent> resultLauncher;
    public final ViewModelLazy viewModel;
    /**
     * Values written by the builder are 1 (package theme), 3 (DIY theme), 4 (custom theme), 5
     * (local theme) and 15 (anything else); 1 and 3 count as preview mode.
     */
    public int tryoutType;
    public String packageName;
    public String source;
    /**
     * Only read from the optional key_target extra, and only used for analytics when the source is
     * "more_keyboard".
     */
    public String target;
    public final TryoutAdapter titleAdapter;
    /**
     * Posted on the edit field with a 200 ms delay each time showPreview runs.
     */
    public final g_2 showPreviewRunnable;
    public final TryoutKeyboardListener keyboardListener;
    public final KeyboardVisibilityWatcher.OnKeyboardVisibilityListener layoutListener;

    public static final class IntentBuilder {
        /**
         * The first matching instanceof check picks the tryout type: CustomTheme gives 4, ApkTheme
         * 1, DiyTheme 3, LocalTheme 5. Any other theme, including null (instanceof is false for
         * null), gives type 15 with an empty package.
         */
        public final Intent createIntentForTheme(Context context, String source, Theme theme) {
            if (theme instanceof CustomTheme) {
                Intent intentCreateBaseIntent = createBaseIntent(context, 4, source);
                intentCreateBaseIntent.putExtra("key_package_name", theme.packageName);
                return intentCreateBaseIntent;
            }
            if (theme instanceof ApkTheme) {
                String packageName = ((ApkTheme) theme).packageName;
                return createIntentForPackage(context, packageName, source);
            }
            if (theme instanceof DiyTheme) {
                String packageName2 = ((DiyTheme) theme).packageName;
                return createIntentForDiy(context, packageName2, source);
            }
            if (!(theme instanceof LocalTheme)) {
                Intent putExtra = new Intent(context, (Class<?>) TryoutKeyboardActivity.class).putExtra("key_tryout_type", 15).putExtra("key_package_name", "").putExtra("key_source", source);
                return putExtra;
            }
            Intent intentCreateBaseIntent2 = createBaseIntent(context, 5, source);
            intentCreateBaseIntent2.putExtra("key_package_name", theme.packageName);
            return intentCreateBaseIntent2;
        }

        /**
         * Same result as createIntentForTheme; both aliases only delegate.
         */
        public final Intent buildIntent(Context context, String source, Theme theme) {
            return createIntentForTheme(context, source, theme);
        }

        public final Intent getIntent(Context context, String source, Theme theme) {
            return createIntentForTheme(context, source, theme);
        }

        public final Intent createIntentForPackage(Context context, String packageName, String source) {
            Intent intentCreateBaseIntent = createBaseIntent(context, 1, source);
            intentCreateBaseIntent.putExtra("key_package_name", packageName);
            return intentCreateBaseIntent;
        }

        /**
         * Sets only the type and the source; every caller except the type-15 branch adds
         * key_package_name itself.
         */
        public final Intent createBaseIntent(Context context, int type, String source) {
            return new Intent(context, (Class<?>) TryoutKeyboardActivity.class).putExtra("key_tryout_type", type).putExtra("key_source", source);
        }

        public final Intent createIntentForDiy(Context context, String packageName, String source) {
            return new Intent(context, (Class<?>) TryoutKeyboardActivity.class).putExtra("key_tryout_type", 3).putExtra("key_package_name", packageName).putExtra("key_source", source);
        }
    }

    /**
     * Field setup only; the view model is not created here, because ViewModelLazy resolves it on
     * the first getViewModel call.
     */
    public TryoutKeyboardActivity() {
        ActivityResultLauncher<Intent> activityResultLauncherRegisterForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new TryoutResultCallback(this));
        this.resultLauncher = activityResultLauncherRegisterForActivityResult;
        final ViewModelFactoryProvider viewModelFactoryProvider = new ViewModelFactoryProvider(this);
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(TryoutViewModel.class), new ViewModelStoreProvider(this), viewModelFactoryProvider);
        this.tryoutType = 1;
        this.packageName = "";
        this.source = "";
        this.target = "";
        this.titleAdapter = new TryoutAdapter();
        this.showPreviewRunnable = new g_2(this, 10);
        this.keyboardListener = new TryoutKeyboardListener();
        // Both callbacks are empty, so registering this listener in initData has no visible
        // effect.
        this.layoutListener = new KeyboardVisibilityWatcher.OnKeyboardVisibilityListener() {
            @Override
            public final void onKeyboardHidden() {
            }

            @Override
            public final void onKeyboardShown() {
            }
        };
    }

    /**
     * Passes a null theme, so the intent always carries tryout type 15 and an empty package.
     */
    public static final Intent newIntent(Context context) {
        return intentBuilder.createIntentForTheme(context, "", null);
    }

    @Override
    public final void setupSystemBars() {
        super.setupSystemBars();
        // Runs after the base class setup, so the helper's settings take effect last.
        SystemBarHelper.apply(this);
    }

    @Override
    public final String getPageName() {
        return "TryoutKeyboardActivity";
    }

    public final boolean isPreviewMode() {
        int i = this.tryoutType;
        // Only tryout types 1 and 3 drive the embedded preview container (set, pause, resume).
        return i == 1 || i == 3;
    }

    // Finds the theme for the package in the known sources and applies it; the result is posted to the view model.
    public final void refreshActivateState() {
        TryoutViewModel tryoutViewModel = getViewModel();
        String packageName = this.packageName;
        AppSettingsHolder appSettingsHolder = AppSettingsHolder.SettingsHolder.INSTANCE;
        // Lookups run in a fixed order and the first non-null hit wins: known themes, then
        // downloaded themes, then a linear scan of custom themes by exact package match, then
        // built-in themes.
        Theme theme = appSettingsHolder.findTheme(packageName);
        if (theme == null) {
            theme = appSettingsHolder.findDownloadedTheme(packageName);
        }
        if (theme == null) {
            Iterator it = appSettingsHolder.getCustomThemes().iterator();
            while (it.hasNext()) {
                CustomTheme customTheme = (CustomTheme) it.next();
                if (Intrinsics.areEqual(customTheme.packageName, packageName)) {
                    theme = customTheme;
                    break;
                }
            }
        }
        if (theme == null) {
            theme = AppSettingsHolder.SettingsHolder.INSTANCE.findBuiltInTheme(packageName);
        }
        // If no source has the package (an empty package, for example), nothing is applied and
        // themeApplied becomes false.
        if (theme == null) {
            tryoutViewModel.themeApplied.setValue(Boolean.FALSE);
        } else {
            AppSettingsHolder.SettingsHolder.INSTANCE.applyTheme(theme);
            tryoutViewModel.themeApplied.setValue(Boolean.TRUE);
        }
    }

    /** The package of the theme tried (the activity's own package is getPackageName()). */
    public final String getThemePackageName() {
        return this.packageName;
    }

    public final TryoutViewModel getViewModel() {
        return (TryoutViewModel) this.viewModel.getValue();
    }

    public final String getAnalyticsKey() {
        String str = this.source;
        int iHashCode = str.hashCode();
        // The hash comparison only pre-filters; the equals call decides. Source "more_keyboard"
        // yields target, "diy" yields "diy", "keyboard" yields "keyboard", and any other source,
        // "" included, yields the theme package.
        return iHashCode != -1240639087 ? iHashCode != 99476 ? (iHashCode == 503739367 && str.equals("keyboard")) ? "keyboard" : this.packageName : !str.equals("diy") ? this.packageName : "diy" : !str.equals("more_keyboard") ? this.packageName : this.target;
    }

    public final String getAnalyticsName() {
        String str = this.source;
        int iHashCode = str.hashCode();
        // Same source mapping as getAnalyticsKey, except the fallback is the toolbar's theme name,
        // so this needs the binding to exist already.
        return iHashCode != -1240639087 ? iHashCode != 99476 ? (iHashCode == 503739367 && str.equals("keyboard")) ? "keyboard" : ((TryoutKeyboardActivityBinding) getBinding()).toolBar.getThemeName() : !str.equals("diy") ? ((TryoutKeyboardActivityBinding) getBinding()).toolBar.getThemeName() : "diy" : !str.equals("more_keyboard") ? ((TryoutKeyboardActivityBinding) getBinding()).toolBar.getThemeName() : this.target;
    }

    @Override
    public final void initViews() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing type extra defaults to 1, and missing strings default to "", so the fields
            // are never null.
            this.tryoutType = intent.getIntExtra("key_tryout_type", 1);
            String stringExtra = intent.getStringExtra("key_package_name");
            if (stringExtra == null) {
                stringExtra = "";
            }
            this.packageName = stringExtra;
            String stringExtra2 = intent.getStringExtra("key_source");
            if (stringExtra2 == null) {
                stringExtra2 = "";
            }
            this.source = stringExtra2;
            String stringExtra3 = intent.getStringExtra("key_target");
            this.target = stringExtra3 != null ? stringExtra3 : "";
        }
        // Has to run after the extras are read, because preview mode depends on tryoutType.
        if (isPreviewMode()) {
            ((TryoutKeyboardActivityBinding) getBinding()).keyboardContainer.set(this.packageName);
        }
        RecyclerView recyclerList = ((TryoutKeyboardActivityBinding) getBinding()).recyclerList;
        // Orientation 1 is LinearLayoutManager.VERTICAL, and the list is not reversed.
        recyclerList.setLayoutManager(new LinearLayoutManager(this, 1, false));
        recyclerList.setAdapter(this.titleAdapter);
        // Runs on the lifecycle scope, so the coroutine is cancelled when the activity is
        // destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ParseThemeActionBarCoroutine(this, null));
        ((TryoutKeyboardActivityBinding) getBinding()).toolBar.bindTheme(this.packageName);
        // An empty package goes straight to the preview check. Otherwise nothing happens here
        // while the keyboard is enabled; when it is not, an unapplied theme is looked up and
        // applied, and an applied one triggers the preview check.
        boolean z = this.packageName.length() == 0;
        if (!z) {
            boolean keyboardEnabled = FeatureCheck.isKeyboardEnabled(this);
            boolean appliedTheme = AppSettingsHolder.SettingsHolder.INSTANCE.isAppliedTheme(this.packageName);
            if (!keyboardEnabled) {
                if (!appliedTheme) {
                    refreshActivateState();
                } else {
                    checkAndShowPreview();
                }
            }
        } else {
            checkAndShowPreview();
        }
        ((TryoutKeyboardActivityBinding) getBinding()).toolBar.setNavigationListener(new Function0<Unit>() {
            @Override
            public final Unit invoke() {
                // The input method is hidden before finish, which also tries to show the "apply"
                // ad.
                InputMethodHelper.hideInput(TryoutKeyboardActivity.this);
                TryoutKeyboardActivity.this.finish();
                return Unit.INSTANCE;
            }
        });
        ((TryoutKeyboardActivityBinding) getBinding()).tvActivate.setOnClickListener(new com.google.android.exoplayer2.ui.j_2(this, 5));
        // Type 15 reports only the layout-open event and returns early, so it skips the
        // theme_apply_page event below.
        if (this.tryoutType == 15) {
            Context context = App.getContext();
            Analytics.report(this, "check_out_activity_layout", "check_out_activity_layout_kb_open", com.google.gson.internal.b.eventExtras(context));
            return;
        }
        Context context2 = App.getContext();
        TrackEvent.Extra extra = com.google.gson.internal.b.eventExtras(context2);
        extra.put("name", getAnalyticsName());
        extra.put("key", getAnalyticsKey());
        // "n" is the tryout count stored by the session, converted to a string.
        extra.put("n", String.valueOf(TryoutSession.getCount(this)));
        extra.put("source", this.source);
        Analytics.report(AppContextHolder.getInstance().getContext(), "theme_apply_page", "show", extra);
    }

    @Override
    public final void initData() {
        TryoutViewModel tryoutViewModel = getViewModel();
        FeatureCheck.isKeyboardEnabled(this);
        // Capacity 2, but only a single title entry is added.
        ArrayList<Multiple> arrayList = new ArrayList<>(2);
        // The title carries the current time as 24-hour hours and minutes, for example "14:05".
        String str = new SimpleDateFormat("HH:mm").format(new Date());
        arrayList.add(new TryoutKeyboardTitle(0, str));
        tryoutViewModel.titleList.setValue(arrayList);
        ConstraintLayout constraintLayout = ((TryoutKeyboardActivityBinding) getBinding()).rootLayout;
        int screenHeight = DeviceUtil.getScreenHeight(this);
        // Stored in the field so onDestroy can remove it from the root layout's view-tree
        // observer.
        KeyboardVisibilityWatcher keyboardVisibilityWatcher = this.layoutObserver = new KeyboardVisibilityWatcher(constraintLayout, screenHeight);
        keyboardVisibilityWatcher.listeners.add(this.layoutListener);
        // The observers are tied to this activity's lifecycle, so they stop receiving events once
        // it is destroyed.
        tryoutViewModel.actionEvent.observe(this, new ActivityEventObserver(this, 5));
        tryoutViewModel.resultEvent.observe(this, new ActivityStateObserver(this, 6));
        tryoutViewModel.statusEvent.observe(this, TryoutStatusObserver.INSTANCE);
        FrameLayout frameLayout = ((TryoutKeyboardActivityBinding) getBinding()).adContainer;
        AdConfigRegistry adConfigRegistry = AdConfigRegistry.instance;
        // The banner view is created inside adContainer before it is shown.
        adConfigRegistry.createAdView(frameLayout, "max_banner", null, this);
        adConfigRegistry.showAd(this, "max_banner", null);
    }

    @Override
    public final TryoutKeyboardActivityBinding createBinding() {
        // Inflated without a parent; the activity attaches the root itself.
        View rootView = getLayoutInflater().inflate(R.layout.tryout_keyboard_activity, null, false);
        int id = R.id.KeyboardContainer;
        // Each lookup first stores its id in the variable id, so a break out of this block leaves
        // id naming the view that was missing.
        missingId:
        {
            KeyboardPreviewView keyboardContainer = ViewBindings.findChildViewById(rootView, id);
            if (keyboardContainer == null) {
                break missingId;
            }
            id = R.id.adContainer;
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }
            id = R.id.bgIV;
            AppCompatImageView bgIV = ViewBindings.findChildViewById(rootView, id);
            if (bgIV == null) {
                break missingId;
            }
            id = R.id.et_keyboard_try;
            AppCompatEditText etKeyboardTry = ViewBindings.findChildViewById(rootView, id);
            if (etKeyboardTry == null) {
                break missingId;
            }
            id = R.id.flActivate;
            FrameLayout flActivate = ViewBindings.findChildViewById(rootView, id);
            if (flActivate == null) {
                break missingId;
            }
            id = R.id.flPreview;
            FrameLayout flPreview = ViewBindings.findChildViewById(rootView, id);
            if (flPreview == null) {
                break missingId;
            }
            id = R.id.inputView;
            View inputView = ViewBindings.findChildViewById(rootView, id);
            if (inputView == null) {
                break missingId;
            }
            id = R.id.ivEmojiAction;
            // These views are only checked for presence and are not kept in the binding; the
            // layout still has to contain them.
            if ((AppCompatImageView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.keyPopupTV;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.keyboardBackgroundIV;
            if ((ImageView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.keyboardParent;
            if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.keyboardView;
            if ((KeyboardView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.moreOptionIV;
            if ((ImageView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.recyclerList;
            RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
            if (recyclerList == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout and passed twice, once as the binding root and
            // once as the rootLayout field.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;
            id = R.id.stickerIV;
            if ((ImageView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.stripeView;
            FrameLayout stripeView = ViewBindings.findChildViewById(rootView, id);
            if (stripeView == null) {
                break missingId;
            }
            id = R.id.toolBar;
            TryToolBarLayout toolBar = ViewBindings.findChildViewById(rootView, id);
            if (toolBar == null) {
                break missingId;
            }
            id = R.id.tvActivate;
            AppCompatTextView tvActivate = ViewBindings.findChildViewById(rootView, id);
            if (tvActivate == null) {
                break missingId;
            }
            return new TryoutKeyboardActivityBinding(rootLayout, keyboardContainer, adContainer, bgIV,
                    etKeyboardTry, flActivate, flPreview, inputView, recyclerList,
                    rootLayout, stripeView, toolBar, tvActivate);
        }
        // getResourceName returns the package:type/entry form, so a missing bgIV gives a message
        // ending in the package name followed by ":id/bgIV".
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The session flag is true only between onStart and onStop.
        TryoutSession.setActive(true);
    }

    @Override
    public final void onStop() {
        super.onStop();
        TryoutSession.setActive(false);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Matches the set() call in initViews, which is also limited to preview mode.
        if (isPreviewMode()) {
            ((TryoutKeyboardActivityBinding) getBinding()).keyboardContainer.pause();
        }
    }

    /**
     * Shows the preview frame and the activate button, then posts showPreviewRunnable to the edit
     * field 200 ms later.
     */
    public final void showPreview() {
        FrameLayout frameLayout = ((TryoutKeyboardActivityBinding) getBinding()).flPreview;
        ViewUtils.show(frameLayout);
        AppCompatTextView appCompatTextView = ((TryoutKeyboardActivityBinding) getBinding()).tvActivate;
        ViewUtils.show(appCompatTextView);
        ((TryoutKeyboardActivityBinding) getBinding()).etKeyboardTry.postDelayed(this.showPreviewRunnable, 200L);
    }

    public final void checkAndShowPreview() {
        // The preview is shown only when checkInput returns false for the edit field.
        if (!InputMethodHelper.checkInput(this, ((TryoutKeyboardActivityBinding) getBinding()).etKeyboardTry)) {
            showPreview();
        }
    }

    @Override
    public final void onPostResume() {
        super.onPostResume();
        // Checks again each time the activity resumes, for example after the user returns from
        // another screen, while the keyboard is still not enabled.
        if (!FeatureCheck.isKeyboardEnabled(this)) {
            checkAndShowPreview();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Both ads are requested on every resume; the "apply" one is shown again in finish.
        AdConfigRegistry.instance.showAd(this, "native4", null);
        AdConfigRegistry.instance.showAd(this, "apply", null);
        if (isPreviewMode()) {
            ((TryoutKeyboardActivityBinding) getBinding()).keyboardContainer.resume();
        }
    }

    @Override
    public final void finish() {
        // The ad is shown before super.finish, and only if a config named "apply" exists.
        AdInstance adInstanceFindConfig = AdConfigRegistry.instance.findConfig("apply");
        if (adInstanceFindConfig != null) {
            adInstanceFindConfig.show(this);
        }
        super.finish();
    }

    @Override
    public final void onDestroy() {
        TryoutKeyboardListener listener = this.keyboardListener;
        // Removes keyboardListener from the native ad config, if one exists.
        AdInstance nativeAd = AdConfigRegistry.instance.findConfig("native4");
        if (nativeAd != null) {
            nativeAd.removeListener(listener);
        }
        KeyboardVisibilityWatcher keyboardVisibilityWatcher = this.layoutObserver;
        // Null when initData never ran.
        if (keyboardVisibilityWatcher != null) {
            keyboardVisibilityWatcher.rootView.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardVisibilityWatcher);
        }
        // Posts an event to the default EventBus before the base class tears down.
        androidx.renderscript.EventBusPoster.post(23, null, EventBus.getDefault());
        super.onDestroy();
    }
}
