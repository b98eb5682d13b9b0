/*
 * Entry activity that checks the app's resources, shows a splash fragment and reports a launch
 * event. The first time it runs in a process, it starts the AdMob and AppLovin MAX SDKs and builds
 * the ad registry: unit configs become sorted loaders, then aliases, then named slot groups, all
 * stored in AdConfigRegistry.configs. That block is skipped on later runs because it sets the
 * static AdFlags.rewardGranted flag when it finishes. The activity then shows the "native" and
 * "native_banner" slots, either at once if MAX is already initialized or through a static listener
 * that onDestroy clears. It also starts a remote-config fetch, a further SDK init and an
 * instance-ID request, and implements the LaunchCallback methods that open the main or push
 * screen.
 */
package com.bralerix.ui.entry;

import utils.DensityUtils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import b2.AppLovinInitListener;

import app.feature.AppExecutors;

import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.internal.g_2;
import com.ikeyboard.theme.blue.paris.butterfly.R;
import com.bralerix.plugin.manager.App;
import com.bralerix.ui.BaseActivity;
import com.bralerix.ui.main.MainActivity;
import com.bralerix.ui.push.PushActivity;
import com.bralerix.utils.IntentPack;

import ads.AdFlags;
import ads.AdRevenueReporter;
import ads.AppLovinRevenueReporter;
import ads.BannerTemplateProvider;
import ads.MaxNative2TemplateProvider;
import ads.MaxNative3TemplateProvider;
import ads.NativeAdMediaFactory;
import ads.NativeAdTextFactory;
import ads.NativeAdWithMediaFactory1;
import ads.NativeAdWithMediaFactory2;
import ads.NativeAdWithMediaFactory3;
import ads.NativeAdWithMediaFactory4;
import ads.NativeAdWithMediaFactory5;
import ads.NativeTemplateProviderA;
import ads.NativeTemplateProviderB;
import ads.NativeTemplateProviderC;
import ads.NativeTemplateProviderE;

import adconfig.AdFormats;
import adunit.AdUnit;
import adconfig.AdUnitConfig;
import adconfig.PlacementConfig;
import app.ads.load.AdConfigRegistry;
import app.ads.load.AdInstance;
import adload.AliasAdInstance;
import adload.GroupAdInstance;
import app.ads.load.LevelAdLoader;
import app.ads.admob.AdMobProvider;
import admobnative.AdMobNativeOptions;
import analytics.Analytics;
import adconfig.AdConfig;
import defaults.DefaultPolicies;
import expiry.ExpiryPolicy;
import expiry.TimedExpiryPolicy;

import env.AppEnvironment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import launch.LaunchCallback;

import service.ServiceManager;
import service.ServiceType;

import logging.LogService;

import maxads.MaxProvider;

import reporting.LogReporter;

import remote.RemoteConfigManager;

import result.Outcome.Failure;
import result.Outcome.Success;

import sdk.SdkConfig;
import sdk.SdkInitializer;

import splash.SplashFragment;

import util.PrefUtil;

import y3.StartupTaskLogger;

import providers.AdLoadTaskFactory;
import providers.AdNetworkProvider;

/**
 * Implements LaunchCallback; openMainActivity and openPushActivity are the two callback methods,
 * and each starts a different next screen.
 */
public class EntryActivity extends BaseActivity implements LaunchCallback {
    public static final Companion Companion = new Companion();

    /**
     * Only the target's component class name and its extras are kept, wrapped in an IntentPack
     * under "key_intent". The target's action, data and flags are dropped. A target with no
     * component packs a null class name. NEW_TASK lets a non-activity context start this intent,
     * and CLEAR_TOP removes activities above an existing EntryActivity in that task.
     */
    public static final Intent createPackedIntent(Context context, Intent intent) {
        Intent intent1 = new Intent(context, EntryActivity.class);
        ComponentName component = intent.getComponent();
        String s = component != null ? component.getClassName() : null;
        intent1.putExtra("key_intent", new IntentPack(s, intent.getExtras()));
        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent1;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Called before super.onCreate, so it runs ahead of any setup that BaseActivity does.
        AppEnvironment.setup();
        super.onCreate(bundle);
        // Resolving a drawable that ships with the app works as a completeness probe. If it
        // throws, a long toast (duration 1 is Toast.LENGTH_LONG) is shown and the activity
        // finishes before any SDK, ad or logging work starts.
        try {
            Context applicationContext = getApplicationContext();
            ContextCompat.getDrawable(applicationContext, R.drawable.keyboard_preview_screenshot);
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "The app is incomplete. Please download the app from Google Play.", 1).show();
            finish();
            return;
        }
        // A launcher MAIN intent reaching an activity that is not the task root means the app
        // already has a task running. Finishing here leaves that existing task on screen instead
        // of stacking a second splash over it.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory("android.intent.category.LAUNCHER") && action != null && Intrinsics.areEqual(action, "android.intent.action.MAIN")) {
                finish();
                return;
            }
        }
        // Opened from a silent push: that push was clicked, so the unclicked count starts again.
        if (getIntent().getBooleanExtra("from_silent_push", false)) {
            PrefUtil.putInt("sp_push_no_click_count", 0);
        }
        // The app component is initialized before the layout is inflated and the splash fragment
        // is added.
        AppExecutors.AppComponentHolder.instance.initialize();
        setContentView(R.layout.entry_activity);
        // commitAllowingStateLoss does not throw if the activity's state has already been saved;
        // the fragment replacement is simply not kept across a state restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, new SplashFragment()).commitAllowingStateLoss();
        // The launch event carries the package name, a fixed theme version string and launch_type
        // "app". It is posted as message 1003 to the log reporter's handler, and the handler gets
        // a Bundle copy, not bundle1 itself.
        Bundle bundle1 = new Bundle();
        bundle1.putString("pkgName", App.getContext().getPackageName());
        bundle1.putString("themeVersion", "20180126");
        bundle1.putString("launch_type", "app");
        LogReporter logReporter = ((LogService) ServiceManager.getService(ServiceType.SERVICE_LOG)).reporter;
        Message message = logReporter.handler.obtainMessage(1003);
        message.obj = new Bundle(bundle1);
        logReporter.handler.sendMessage(message);
        Context applicationContext = getApplicationContext();
        // Everything up to the point where rewardGranted is set true runs once per process,
        // because the flag is static. A second EntryActivity in the same process skips SDK init
        // and registry building and goes straight to the listener setup below.
        if (!AdFlags.rewardGranted) {
            MobileAds.initialize(applicationContext);
            boolean topActivityInstalled = false;
            try {
                // getPackageInfo throws NameNotFoundException when the package is absent, so
                // reaching the next line means it is installed; the flag value 1 is
                // PackageManager.GET_ACTIVITIES.
                applicationContext.getPackageManager().getPackageInfo("com.willme.topactivity", 1);
                topActivityInstalled = true;
            } catch (Exception ignored) {
            }
            // Devices with the top-activity helper installed are registered as AdMob test devices
            if (topActivityInstalled) {
                try {
                    String androidId = Settings.Secure.getString(applicationContext.getContentResolver(), "android_id");
                    // A null or empty Android ID skips test-device registration. The ID is hashed
                    // by g_2.md5Hex and upper-cased before use. Any failure is swallowed so the ad
                    // setup continues.
                    if (!TextUtils.isEmpty(androidId)) {
                        String hash = g_2.md5Hex(androidId);
                        String upperCase = hash.toUpperCase(Locale.ROOT);
                        ArrayList<String> testDeviceIds = new ArrayList<>();
                        testDeviceIds.add(upperCase);
                        // The ID list holds only the one hashed ID, and this call sets the request
                        // configuration that later AdMob requests use.
                        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds)
                                .build());
                    }
                } catch (Exception ignored) {
                }
            }
            try {
                // The mediation provider is set before initializeSdk, and AppLovinInitListener
                // receives the init result. Any Throwable from the SDK is swallowed, so the
                // provider and registry setup below still runs when MAX fails to start.
                AppLovinSdk instance = AppLovinSdk.getInstance(applicationContext);
                instance.setMediationProvider("max");
                instance.initializeSdk(AppLovinInitListener.INSTANCE);
                instance.getSettings().setVerboseLogging(false);
                instance.getSettings().setCreativeDebuggerEnabled(false);
            } catch (Throwable ignored) {
            }
            // Two network providers are built: slot 0 is AdMob with native view factories, slot 1
            // is MAX with native templates. The AdMob keys match the general_native alias names
            // below and the MAX keys match the high_native placement names, so a provider finds
            // the layout for a placement by name.
            AdNetworkProvider[] networkProviders = new AdNetworkProvider[2];
            ArrayMap admobFactories = new ArrayMap<>();
            admobFactories.put("general_native", new NativeAdWithMediaFactory1());
            admobFactories.put("general_native2", new NativeAdWithMediaFactory2());
            admobFactories.put("general_native3", new NativeAdWithMediaFactory3());
            admobFactories.put("general_native4", new NativeAdWithMediaFactory4());
            admobFactories.put("general_native5", new NativeAdWithMediaFactory5());
            admobFactories.put("general_native6", new NativeAdMediaFactory());
            admobFactories.put("general_native_banner", new NativeAdTextFactory());
            networkProviders[0] = new AdMobProvider(new AdMobNativeOptions(admobFactories, AdRevenueReporter.instance));
            ArrayMap maxTemplates = new ArrayMap<>();
            maxTemplates.put("high_native", new BannerTemplateProvider());
            maxTemplates.put("high_native2", new MaxNative2TemplateProvider());
            maxTemplates.put("high_native3", new MaxNative3TemplateProvider());
            maxTemplates.put("high_native4", new NativeTemplateProviderA());
            maxTemplates.put("high_native5", new NativeTemplateProviderB());
            maxTemplates.put("high_native6", new NativeTemplateProviderC());
            maxTemplates.put("high_native_banner", new NativeTemplateProviderE());
            networkProviders[1] = new MaxProvider(new com.facebook.internal.MaxNativeAdFactory(maxTemplates, AppLovinRevenueReporter.INSTANCE));
            Iterable providerList = DensityUtils.listOf(networkProviders);
            // The shared provider list is cleared and refilled, so it holds exactly these two
            // providers in this order, AdMob first.
            AdLoadTaskFactory.providers.clear();
            for (AdNetworkProvider provider : (Iterable<AdNetworkProvider>) providerList) {
                AdLoadTaskFactory.providers.add(provider);
            }
            // Each unit is built from a string resource ID, a number shared across the units of
            // one placement kind, a rank and a platform label. In the tiered AdMob sets the rank
            // falls from high to low; for example, the app open units are ranked 3, 2 and 1.
            String appOpenHighId = applicationContext.getString(R.string.admob_appopen_ad_hign);
            AdUnitConfig appOpenHigh = new AdUnitConfig(2, appOpenHighId, 3, "AdMob");
            String appOpenMediumId = applicationContext.getString(R.string.admob_appopen_ad_medium);
            AdUnitConfig appOpenMedium = new AdUnitConfig(2, appOpenMediumId, 2, "AdMob");
            String appOpenAllId = applicationContext.getString(R.string.admob_appopen_ad_all);
            AdUnitConfig appOpenAll = new AdUnitConfig(2, appOpenAllId, 1, "AdMob");
            String maxInterId = applicationContext.getString(R.string.max_inter);
            AdUnitConfig maxInter = new AdUnitConfig(0, maxInterId, 1, "MAX");
            String splashHighId = applicationContext.getString(R.string.a4g_splash_high);
            AdUnitConfig splashHigh = new AdUnitConfig(0, splashHighId, 5, "AdMob");
            String bannerUnit1Id = applicationContext.getString(R.string.banner_ad_unit_id_1);
            AdUnitConfig bannerUnit1 = new AdUnitConfig(0, bannerUnit1Id, 4, "AdMob");
            String splashMediumId = applicationContext.getString(R.string.a4g_splash_medium);
            AdUnitConfig splashMedium = new AdUnitConfig(0, splashMediumId, 3, "AdMob");
            String bannerUnit2Id = applicationContext.getString(R.string.banner_ad_unit_id_2);
            AdUnitConfig bannerUnit2 = new AdUnitConfig(0, bannerUnit2Id, 2, "AdMob");
            String bannerUnitId = applicationContext.getString(R.string.banner_ad_unit_id);
            AdUnitConfig bannerUnit = new AdUnitConfig(0, bannerUnitId, 1, "AdMob");
            String applyHighId = applicationContext.getString(R.string.a4g_apply_high);
            AdUnitConfig applyHigh = new AdUnitConfig(0, applyHighId, 5, "AdMob");
            String themeApply1Id = applicationContext.getString(R.string.admob_native_id_theme_apply_1);
            AdUnitConfig themeApply1 = new AdUnitConfig(0, themeApply1Id, 4, "AdMob");
            String applyMediumId = applicationContext.getString(R.string.a4g_apply_medium);
            AdUnitConfig applyMedium = new AdUnitConfig(0, applyMediumId, 3, "AdMob");
            String themeApply2Id = applicationContext.getString(R.string.admob_native_id_theme_apply_2);
            AdUnitConfig themeApply2 = new AdUnitConfig(0, themeApply2Id, 2, "AdMob");
            String themeApplyId = applicationContext.getString(R.string.admob_native_id_theme_apply);
            AdUnitConfig themeApply = new AdUnitConfig(0, themeApplyId, 1, "AdMob");
            String maxRewardId = applicationContext.getString(R.string.max_reward);
            AdUnitConfig maxReward = new AdUnitConfig(1, maxRewardId, 1, "MAX");
            String unlockRewardAllId = applicationContext.getString(R.string.admob_unlock_reward_all);
            AdUnitConfig unlockRewardAll = new AdUnitConfig(1, unlockRewardAllId, 1, "AdMob");
            String maxMrecId = applicationContext.getString(R.string.max_mrec);
            AdUnitConfig maxMrec = new AdUnitConfig(7, maxMrecId, 1, "MAX");
            String maxBigBannerNativeId = applicationContext.getString(R.string.max_big_banner_native);
            AdUnitConfig maxBigBannerNative = new AdUnitConfig(4, maxBigBannerNativeId, 1, "MAX");
            String backPageNativeId = applicationContext.getString(R.string.admob_native_ad_back_page);
            AdUnitConfig backPageNative = new AdUnitConfig(4, backPageNativeId, 1, "MAX");
            String adTest1Id = applicationContext.getString(R.string.ad_test_1);
            AdUnitConfig adTest1 = new AdUnitConfig(4, adTest1Id, 1, "MAX");
            String maxSmallBannerNativeId = applicationContext.getString(R.string.max_small_banner_native);
            AdUnitConfig maxSmallBannerNative = new AdUnitConfig(4, maxSmallBannerNativeId, 1, "MAX");
            String pageBannerHighId = applicationContext.getString(R.string.admob_native_page_banner_high);
            AdUnitConfig pageBannerHigh = new AdUnitConfig(4, pageBannerHighId, 3, "AdMob");
            String pageBannerMediumId = applicationContext.getString(R.string.admob_native_page_banner_medium);
            AdUnitConfig pageBannerMedium = new AdUnitConfig(4, pageBannerMediumId, 2, "AdMob");
            String pageBannerAllId = applicationContext.getString(R.string.admob_native_page_banner_all);
            AdUnitConfig pageBannerAll = new AdUnitConfig(4, pageBannerAllId, 1, "AdMob");
            String maxBannerId = applicationContext.getString(R.string.max_banner);
            AdUnitConfig maxBanner = new AdUnitConfig(6, maxBannerId, 1, "MAX");
            // Each placement takes a list of unit groups. Units are sorted inside each group
            // later, but the groups keep the order given here. So general_rewarded keeps its MAX
            // group ahead of its AdMob group, and app_open holds one group of three tiered units.
            PlacementConfig appOpen = new PlacementConfig("app_open", DensityUtils.singletonList(DensityUtils.listOf(new AdUnitConfig[]{appOpenHigh, appOpenMedium, appOpenAll})), null, 2, 4000L, 152);
            PlacementConfig splashInter = new PlacementConfig("splash_inter", DensityUtils.singletonList(DensityUtils.listOf(new AdUnitConfig[]{splashHigh, bannerUnit1, splashMedium, bannerUnit2, bannerUnit})), 1, 2, 3000L, 136);
            PlacementConfig applyInter = new PlacementConfig("apply_inter", DensityUtils.singletonList(DensityUtils.listOf(new AdUnitConfig[]{applyHigh, themeApply1, applyMedium, themeApply2, themeApply})), 1, null, null, 236);
            PlacementConfig highNative = new PlacementConfig("high_native", DensityUtils.singletonList(DensityUtils.singletonList(maxBigBannerNative)), null, null, null, 252);
            PlacementConfig highNative2 = new PlacementConfig("high_native2", DensityUtils.singletonList(DensityUtils.singletonList(maxBigBannerNative)), null, null, null, 252);
            PlacementConfig highNative3 = new PlacementConfig("high_native3", DensityUtils.singletonList(DensityUtils.singletonList(backPageNative)), null, null, null, 252);
            PlacementConfig highNative4 = new PlacementConfig("high_native4", DensityUtils.singletonList(DensityUtils.singletonList(maxBigBannerNative)), null, null, null, 252);
            PlacementConfig highNative5 = new PlacementConfig("high_native5", DensityUtils.singletonList(DensityUtils.singletonList(adTest1)), null, null, null, 252);
            PlacementConfig highNative6 = new PlacementConfig("high_native6", DensityUtils.singletonList(DensityUtils.singletonList(maxBigBannerNative)), null, null, null, 252);
            PlacementConfig highMaxBanner = new PlacementConfig("high_max_banner", DensityUtils.singletonList(DensityUtils.singletonList(maxBanner)), null, null, null, 252);
            PlacementConfig highNativeBanner = new PlacementConfig("high_native_banner", DensityUtils.singletonList(DensityUtils.singletonList(maxSmallBannerNative)), null, null, null, 252);
            PlacementConfig generalNative = new PlacementConfig("general_native", DensityUtils.singletonList(DensityUtils.listOf(new AdUnitConfig[]{pageBannerHigh, pageBannerMedium, pageBannerAll})), null, null, null, 252);
            PlacementConfig generalInter = new PlacementConfig("general_inter", DensityUtils.singletonList(DensityUtils.singletonList(maxInter)), 1, null, null, 236);
            PlacementConfig generalRewarded = new PlacementConfig("general_rewarded", DensityUtils.listOf(new List[]{DensityUtils.singletonList(maxReward), DensityUtils.singletonList(unlockRewardAll)}), null, null, null, 252);
            PlacementConfig generalMrec = new PlacementConfig("general_mrec", DensityUtils.singletonList(DensityUtils.singletonList(maxMrec)), null, null, null, 252);
            // The order of this list becomes the order of the built loaders, which the alias and
            // group lookups below search front to back by name.
            List placements = DensityUtils.listOf(new PlacementConfig[]{appOpen, splashInter, applyInter, highNative, highNative2, highNative3, highNative4, highNative5, highNative6, highNativeBanner, generalNative, generalInter, generalRewarded, generalMrec, highMaxBanner});
            // Alias placements reuse the loader of the placement they point to
            Map aliases = kotlin.collections.MapsKt.mapOf(new kotlin.Pair<>("general_native_banner", "general_native"),
                    new kotlin.Pair<>("general_native2", "general_native"),
                    new kotlin.Pair<>("general_native3", "general_native"),
                    new kotlin.Pair<>("general_native4", "general_native"),
                    new kotlin.Pair<>("general_native5", "general_native"),
                    new kotlin.Pair<>("general_native6", "general_native"));
            // Each slot tries its placements in the listed order
            Map groups = kotlin.collections.MapsKt.mapOf(new kotlin.Pair<>("splash", DensityUtils.listOf(new String[]{"general_inter", "splash_inter"})),
                    new kotlin.Pair<>("apply", DensityUtils.listOf(new String[]{"general_inter", "apply_inter"})),
                    new kotlin.Pair<>("native", DensityUtils.listOf(new String[]{"high_native", "general_mrec", "general_native"})),
                    new kotlin.Pair<>("native2", DensityUtils.listOf(new String[]{"high_native2", "general_mrec", "general_native2"})),
                    new kotlin.Pair<>("native3", DensityUtils.listOf(new String[]{"high_native3", "general_mrec", "general_native3"})),
                    new kotlin.Pair<>("native4", DensityUtils.listOf(new String[]{"high_native4", "general_mrec", "general_native4"})),
                    new kotlin.Pair<>("native5", DensityUtils.listOf(new String[]{"high_native5", "general_mrec", "general_native5"})),
                    new kotlin.Pair<>("native6", DensityUtils.listOf(new String[]{"high_native6", "general_mrec", "general_native6"})),
                    new kotlin.Pair<>("native_banner", DensityUtils.listOf(new String[]{"high_native_banner", "general_native_banner"})),
                    new kotlin.Pair<>("max_banner", DensityUtils.singletonList("high_max_banner")));
            // Existing instances are cleared before the registry list is emptied, so old loaders
            // are released before being replaced. The same list object stays in AdConfigRegistry,
            // so holders of that reference see the new contents.
            for (AdInstance config : AdConfigRegistry.configs) {
                config.clear();
            }
            ArrayList<AdInstance> configs = AdConfigRegistry.configs;
            configs.clear();
            Collection loaded;
            // With no placements, no loaders, aliases or groups are built, and the registry ends
            // up empty.
            if (placements.isEmpty()) {
                loaded = kotlin.collections.CollectionsKt.emptyList();
            } else {
                ArrayList instances = new ArrayList<>();
                for (Object placementObject : placements) {
                    PlacementConfig placement = (PlacementConfig) placementObject;
                    LevelAdLoader loader = null;
                    // A null placement yields no loader. Otherwise each unit config is turned into
                    // an AdUnit, and any unit that fails a check is dropped without a log.
                    if (placement != null) {
                        Integer defaultFormat = placement.defaultFormat;
                        Iterable unitGroups = placement.unitGroups;
                        ArrayList builtGroups = null;
                        if (unitGroups != null) {
                            builtGroups = new ArrayList<>();
                            for (Object groupObject : unitGroups) {
                                Iterable group = (List) groupObject;
                                ArrayList units = null;
                                if (group != null) {
                                    units = new ArrayList<>();
                                    for (AdUnitConfig unitConfig : (Iterable<AdUnitConfig>) group) {
                                        AdUnit unit = null;
                                        if (unitConfig != null) {
                                            Integer format = unitConfig.format;
                                            // A unit without its own format inherits the
                                            // placement's defaultFormat. If both are null, the
                                            // unit is dropped.
                                            if (format == null) {
                                                format = defaultFormat;
                                            }
                                            String platform = unitConfig.platform;
                                            boolean platformBlank = platform == null || kotlin.text.StringsKt.isBlank(platform);
                                            // A unit is kept only if its platform and unit ID are
                                            // non-blank and it has both a format and a priority;
                                            // for example, a unit whose string resource is blank
                                            // is dropped.
                                            if (!platformBlank && format != null && unitConfig.priority != null) {
                                                String unitId = unitConfig.unitId;
                                                boolean unitIdBlank = unitId == null || kotlin.text.StringsKt.isBlank(unitId);
                                                if (!unitIdBlank) {
                                                    Integer mode = unitConfig.mode;
                                                    // The last argument is true only when mode is
                                                    // exactly 1; a null or any other value gives false.
                                                    unit = new AdUnit(unitConfig.platform, format, unitConfig.priority, unitConfig.unitId, mode != null && mode == 1);
                                                }
                                            }
                                        }
                                        if (unit != null) {
                                            units.add(unit);
                                        }
                                    }
                                }
                                // A null group is skipped; a non-null group is always added, even
                                // if all its units were dropped.
                                if (units != null) {
                                    builtGroups.add(units);
                                }
                            }
                        }
                        // Groups left with no units after conversion are removed here, so a
                        // placement keeps only groups that can actually load something.
                        ArrayList nonEmptyGroups = null;
                        if (builtGroups != null) {
                            nonEmptyGroups = new ArrayList<>();
                            for (Object groupObject : builtGroups) {
                                Collection group = (List) groupObject;
                                if (group.isEmpty()) {
                                    group = null;
                                }
                                if (group != null) {
                                    nonEmptyGroups.add(group);
                                }
                            }
                        }
                        String name = placement.name;
                        boolean nameBlank = name == null || kotlin.text.StringsKt.isBlank(name);
                        // A loader is built only for a placement with a non-blank name and at
                        // least one non-empty group. Otherwise loader stays null and the placement
                        // is skipped.
                        if (!nameBlank && nonEmptyGroups != null && !nonEmptyGroups.isEmpty()) {
                            boolean hasEmptyGroup = false;
                            for (Object groupObject : nonEmptyGroups) {
                                if (((List) groupObject).isEmpty()) {
                                    hasEmptyGroup = true;
                                    break;
                                }
                            }
                            if (!hasEmptyGroup) {
                                // Each group is copied and sorted with qb.AdUnitPriorityComparator; T
                                // sizes the outer list.
                                ArrayList sortedGroups = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(nonEmptyGroups, 10));
                                for (Object groupObject : nonEmptyGroups) {
                                    // sortedWith returns a new sorted list and leaves builtGroups
                                    // untouched; it is a stable sort, so units the comparator
                                    // treats as equal keep their listed order.
                                    sortedGroups.add(kotlin.collections.CollectionsKt.sortedWith((List) groupObject, new qb.AdUnitPriorityComparator<>()));
                                }
                                Integer policyType = placement.policyType;
                                Long interval;
                                ExpiryPolicy policy;
                                // Type 2 with a positive interval gets a TimedExpiryPolicy of that
                                // interval, and type 1 gets alternatePolicy. Any other case gets
                                // DefaultPolicies.standard; for example, type 2 with interval 0
                                // fails the first test and, since 2 is not 1, falls to standard.
                                if (policyType != null && policyType.intValue() == 2 && (interval = placement.interval) != null && interval > 0L) {
                                    long intervalValue = placement.interval;
                                    policy = new TimedExpiryPolicy(intervalValue);
                                } else {
                                    Integer type = placement.policyType;
                                    policy = type == null || type.intValue() != 1 ? DefaultPolicies.standard : DensityUtils.alternatePolicy;
                                }
                                Integer count = placement.count;
                                // A null count means 1, and values below 1 are raised to 1; for
                                // example, 0 becomes 1 and 3 stays 3.
                                int loadCount = Math.max(count != null ? count.intValue() : 1, 1);
                                // Whether a loader is full screen is decided only by the first
                                // unit of the first sorted group; the formats of the other units
                                // are not checked.
                                int firstFormat = ((AdUnit) kotlin.collections.CollectionsKt.first((List) kotlin.collections.CollectionsKt.first(sortedGroups))).format;
                                boolean fullScreen = AdFormats.FullScreen.formats.contains(firstFormat);
                                Integer preload = placement.preload;
                                // Preload and auto-refresh are each on only when the placement
                                // value is exactly 1; null or any other number turns them off.
                                boolean preloadEnabled = preload != null && preload.intValue() == 1;
                                Integer autoRefresh = placement.autoRefresh;
                                boolean autoRefreshEnabled = autoRefresh != null && autoRefresh.intValue() == 1;
                                loader = new LevelAdLoader(placement.name, sortedGroups, preloadEnabled, loadCount, policy, fullScreen, autoRefreshEnabled);
                            }
                        }
                        // AdConfig.debug is only set true after the registry is built, so on this
                        // pass these logs depend on whatever value it had before.
                        if (loader == null && AdConfig.debug) {
                            Log.e(AdConfig.tag, placement + " config error, skipped");
                        }
                    }
                    if (loader != null) {
                        instances.add(loader);
                    }
                }
                // Each alias resolves to the first instance whose name equals its target and
                // inherits that instance's full-screen flag. If the target placement was skipped,
                // the alias is not created, and no log is written. Aliases are appended to
                // instances, so later lookups can find them by name.
                for (Map.Entry entry : (Set<Map.Entry>) aliases.entrySet()) {
                    String key = (String) entry.getKey();
                    String value = (String) entry.getValue();
                    AdInstance target = null;
                    for (Object candidate : instances) {
                        if (Intrinsics.areEqual(((AdInstance) candidate).getName(), value)) {
                            target = (AdInstance) candidate;
                            break;
                        }
                    }
                    if (target != null) {
                        boolean fullScreen = target.isFullScreen();
                        instances.add(new AliasAdInstance(key, target, fullScreen));
                    }
                }
                // Each slot resolves its member names against loaders and aliases, and names that
                // are not found are dropped. For example, "native" becomes high_native,
                // general_mrec, general_native; if general_mrec was skipped, the slot keeps the
                // other two.
                for (Map.Entry entry : (Set<Map.Entry>) groups.entrySet()) {
                    String key = (String) entry.getKey();
                    Iterable value = (List) entry.getValue();
                    ArrayList<AdInstance> members = new ArrayList<>();
                    for (String memberName : (Iterable<String>) value) {
                        AdInstance match = null;
                        for (Object candidate : instances) {
                            if (Intrinsics.areEqual(((AdInstance) candidate).getName(), memberName)) {
                                match = (AdInstance) candidate;
                                break;
                            }
                        }
                        if (match != null) {
                            members.add(match);
                        }
                    }
                    if (!members.isEmpty()) {
                        // All members must share the first member's full-screen flag. A mixed slot
                        // is not registered, and it is logged only in debug.
                        boolean fullScreen = ((AdInstance) kotlin.collections.CollectionsKt.first(members)).isFullScreen();
                        boolean sameFormat = true;
                        for (AdInstance member : members) {
                            if (member.isFullScreen() != fullScreen) {
                                sameFormat = false;
                                break;
                            }
                        }
                        if (sameFormat) {
                            // The group stores member names, not instances, so it looks up its
                            // members by name later.
                            ArrayList<String> names = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(members, 10));
                            for (AdInstance member : members) {
                                names.add(member.getName());
                            }
                            instances.add(new GroupAdInstance(key, names, fullScreen));
                        } else if (AdConfig.debug) {
                            StringBuilder sb = new StringBuilder();
                            sb.append(key);
                            sb.append(" config error: ");
                            sb.append(value);
                            sb.append(" should ALL be fullscreen（or opposite）format, skipped");
                            Log.e(AdConfig.tag, sb.toString());
                        }
                    } else if (AdConfig.debug) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(key);
                        sb.append(" config error: ");
                        sb.append(value);
                        sb.append(" not available, skipped");
                        Log.e(AdConfig.tag, sb.toString());
                    }
                }
                loaded = instances;
            }

            // Loaders come first in the registry, then aliases, then groups, in the order they
            // were built.
            configs.addAll(loaded);

            AdConfig.debug = true;

            kotlin.text.StringsKt.isBlank("AdPack");
            AdConfig.tag = "AdPack";
            // Marks the one-time ad setup as done, so later EntryActivity creations in this
            // process skip it.
            AdFlags.rewardGranted = true;
        }
        // When fired, the listener shows the "native" and "native_banner" slots defined above,
        // unless the activity is finishing. The anonymous class holds a reference to this
        // activity.
        AdFlags.Listener listener = new AdFlags.Listener() {
            @Override
            public final void onAction() {
                if (!EntryActivity.this.isFinishing()) {
                    EntryActivity activity = EntryActivity.this;
                    AdConfigRegistry registry = AdConfigRegistry.instance;

                    registry.showAd(activity, "native", null);
                    registry.showAd(activity, "native_banner", null);
                }
            }
        };
        // If MAX is already initialized, both slots are shown now. Otherwise the listener is
        // stored in a static field and stays there until onDestroy clears it.
        if (AppLovinSdk.getInstance(App.getContext()).isInitialized()) {
            listener.onAction();
        } else {
            AdFlags.listener = listener;
        }
        // Starts a remote-config fetch using the stored minimum fetch interval, or the library
        // default when none is stored, then chains the follow-up tasks. Its completion is reported
        // to StartupTaskLogger.REMOTE_CONFIG.
        k8.d_2 remoteConfig = (k8.d_2) RemoteConfigManager.remoteConfig.getValue();
        com.google.firebase.remoteconfig.internal.b fetchHandler = remoteConfig.g;
        long minimumFetchInterval = fetchHandler.h.a.getLong("minimum_fetch_interval_in_seconds", com.google.firebase.remoteconfig.internal.b.j);
        // Developer mode fetches without a minimum interval
        long fetchInterval = !fetchHandler.h.a.getBoolean("is_developer_mode_enabled", false) ? minimumFetchInterval : 0L;
        fetchHandler.f.b().continueWithTask(fetchHandler.c, new c5.e(fetchHandler, fetchInterval)).onSuccessTask(g_2.THEN_ACTIVATE).onSuccessTask(remoteConfig.c, new k.b(remoteConfig, 3)).addOnCompleteListener(StartupTaskLogger.REMOTE_CONFIG);
        Context appContext = getApplicationContext();
        try {
            // The SDK is initialized with the app ID from resources, and any Exception is caught
            // so onCreate still reaches the instance-ID request below.
            SdkConfig sdkConfig = new SdkConfig();
            sdkConfig.appId = appContext.getString(R.string.facebook_app_id);
            SdkInitializer.initialize(appContext, sdkConfig);
            new Success(sdkConfig);
        } catch (Exception e) {
            new Failure(e);
        }
        // The result of the instance-ID request is passed to StartupTaskLogger.INSTANCE_ID when it
        // completes.
        FirebaseInstanceId.a().b().addOnCompleteListener(StartupTaskLogger.INSTANCE_ID);
    }

    @Override
    public final void onDestroy() {
        // The static listener is an anonymous class holding this activity, so it is cleared here
        // to stop a destroyed activity from being shown ads or kept in memory.
        AdFlags.listener = null;  // Remove the listener
        super.onDestroy();  // Call the superclass method
    }

    @Override
    public final String getScreenName() {
        return "HomeActivity";  // Return the screen name
    }

    @Override
    public final void openMainActivity() {
        // The tab extra is set to 0 first. The launch intent's extras are copied afterwards and
        // overwrite matching keys, so an incoming "extra_main_tab" of 2 opens tab 2.
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("extra_main_tab", 0);  // Add main tab extra

        Intent currentIntent = getIntent();  // Get the current intent
        if (currentIntent.getExtras() != null) {
            Bundle extras = currentIntent.getExtras();
            intent.putExtras(extras);  // Transfer extras to the new intent
        }

        // setFlags replaces any flags set earlier, and CLEAR_TOP is then added to CLEAR_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        startActivity(intent);  // Start the MainActivity
    }

    /**
     * Carries the source tag under "key_source" and "COOLFONTS", so the main screen opens the
     * store's Fonts page. No flags are set, so a non-activity context needs NEW_TASK added by the
     * caller.
     */
    public static final Intent createSourceIntent(Context context, String source) {
        Intent intent = new Intent(context, EntryActivity.class);
        intent.putExtra("key_source", source);
        intent.putExtra("COOLFONTS", true);
        return intent;
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();  // Call the superclass method
        // The event is logged after super.onBackPressed, which may finish the activity; the
        // application context stays valid either way.
        Analytics.logEvent(getApplicationContext(), "splash_normal", "back");  // Log the back press event
    }

    @Override
    public final void openPushActivity(String data) {
        // The push payload is passed on unchanged as the "data" string extra. This activity is not
        // finished here, so it stays below PushActivity in the back stack.
        Intent intent = new Intent(this, PushActivity.class).putExtra("data", data);
        startActivity(intent);
    }

    public static final class Companion {}
}
