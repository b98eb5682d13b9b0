/*
 * Robolectric tests of the placement loading rules. setUp clears the static registries and leaves
 * AdMobProvider as the only network, so each test starts alone. loader() registers a LevelAdLoader
 * whose events go to counter, which counts them into events. Ad work is posted to the main looper,
 * so tests call idle() or idleFor() before checking results.
 */
package app.ads.load;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import adload.AliasAdInstance;
import adload.GroupAdInstance;
import adloader.AdLoadTask;
import admobnative.AdMobNativeOptions;
import ads.InlineAd;
import ads.callback.AdEventCallback;
import ads.callback.AdListener;
import adunit.AdUnit;
import adview.AdViewFactoryLookup;
import app.ads.admob.AdMobProvider;
import defaults.DefaultPolicies;
import expiry.TimedExpiryPolicy;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import providers.AdLoadTaskFactory;
import providers.AdNetworkProvider;
import strategies.LoadStrategy;

/** The ad layer's loading rules over the AdMob stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AdLoadingTest {
    /**
     * Indices 0 to 4 count the callbacks in the order listed.
     */
    final int[] events = new int[5]; // loaded, load error, shown, reward, closed
    final AdListener counter = new AdListener() {
        @Override public void onAdLoaded(String oid) { events[0]++; }
        @Override public void onAdLoadError(String oid, String error) { events[1]++; }
        @Override public void onAdShowed(String oid) { events[2]++; }
        @Override public void onRewardEarned(String oid) { events[3]++; }
        @Override public void onAdClosed(String oid) { events[4]++; }
    };
    Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Both lists are static, so clearing them keeps one test's loaders from reaching the next.
        AdConfigRegistry.configs.clear();
        AdLoadTaskFactory.providers.clear();
        AdLoadTaskFactory.providers.add(new AdMobProvider(new AdMobNativeOptions(new HashMap<>(), null)));
    }

    static AdUnit unit(String platform, int format, int priority, String id) {
        return new AdUnit(platform, format, priority, id, false);
    }

    /**
     * Each vararg list is one level of units; the first test shows a later level used when an
     * earlier one fails.
     */
    LevelAdLoader loader(String oid, LoadStrategy strategy, boolean fullScreen, List<AdUnit>... levels) {
        LevelAdLoader loader = new LevelAdLoader(oid, Arrays.asList(levels), false, 1, strategy, fullScreen, false);
        loader.addListener(counter);
        AdConfigRegistry.configs.add(loader);
        return loader;
    }

    static void idle() {
        // Runs every task already due on the main looper without advancing the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * "Unknown" has no registered provider, so the first level fails; loading moves to the AdMob
     * level and ends with one loaded event, no error event, and that unit in the cache.
     */
    @Test
    public void failedUnitFallsThroughToTheNextLevel() {
        LevelAdLoader loader = loader("general_rewarded", DefaultPolicies.standard, true,
                Collections.singletonList(unit("Unknown", 1, 1, "x")),
                Collections.singletonList(unit("AdMob", 1, 1, "rewarded-unit")));
        assertTrue(loader.show(activity));
        idle();
        assertEquals(1, events[0]);
        assertEquals(0, events[1]);
        assertEquals("rewarded-unit", loader.cache.entries.getFirst().adUnit.id);
    }

    @Test
    public void rewardedAdRewardsTheCallerOnce() {
        LevelAdLoader loader = loader("general_rewarded", DefaultPolicies.standard, true,
                Collections.singletonList(unit("AdMob", 1, 1, "rewarded-unit")));
        // Loads the rewarded ad first; showAd below only shows what is cached.
        loader.show(activity);
        idle();
        assertTrue(AdConfigRegistry.instance.showAd(activity, "general_rewarded", null));
        idle();
        assertEquals(1, events[2]);
        assertEquals(1, events[3]);
        // Six seconds of simulated time let the shown ad close. The reward count is still 1
        // afterwards, so closing does not reward again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(1, events[4]);
        assertEquals(1, events[3]);
    }

    @Test
    public void groupServesItsMembersInOrderAndAliasesResolve() {
        LevelAdLoader high = loader("high_native", DefaultPolicies.standard, false, Collections.singletonList(unit("AdMob", 4, 1, "h")));
        LevelAdLoader general = loader("general_native", DefaultPolicies.standard, false, Collections.singletonList(unit("AdMob", 4, 1, "g")));
        AdConfigRegistry.configs.add(new AliasAdInstance("general_native2", general, false));
        GroupAdInstance group = new GroupAdInstance("native2", Arrays.asList("high_native", "general_native2"), false);
        AdConfigRegistry.configs.add(group);

        // The alias is looked up by its own name and resolves to the general loader.
        assertSame(general, ((AliasAdInstance) AdConfigRegistry.instance.findConfig("general_native2")).target);
        general.show(activity);
        idle();
        // With only the general member loaded, the group still has an ad and builds its view from
        // it, adding one child to the slot.
        assertTrue(group.hasCached(null));
        FrameLayout slot = new FrameLayout(activity);
        assertEquals("general_native", group.createView(slot).oid);
        assertEquals(1, slot.getChildCount());

        general.show(activity);
        high.show(activity);
        idle();
        InlineAd first = group.getAd();
        // Once both members hold ads, getAd serves them in the group's member order, so the high
        // placement comes first.
        assertEquals("high_native", first.oid);
    }

    @Test
    public void slotWaitingForItsAdIsFilledOnceLoaded() {
        loader("general_native", DefaultPolicies.standard, false, Collections.singletonList(unit("AdMob", 4, 1, "g")));
        FrameLayout slot = new FrameLayout(activity);
        // No ad is loaded yet, so the call returns null and the slot stays empty. The slot is
        // filled once loading finishes, after which the placement's waiting listener is cleared.
        assertNull(AdConfigRegistry.showNativeAd(slot, "general_native", null, activity));
        assertEquals(0, slot.getChildCount());
        idle();
        assertEquals(1, slot.getChildCount());
        assertNull(AdConfigRegistry.instance.findConfig("general_native").listener);
    }

    @Test
    public void waitForTheFirstPriorityUnitExpires() {
        // start() does nothing, so this network never answers or fails.
        AdLoadTaskFactory.providers.add(new AdNetworkProvider() { // a network that never answers
            public String getName() { return "Slow"; }
            public AdLoadTask createAd(String oid, AdUnit adUnit, AdEventCallback callback) {
                return new AdLoadTask(oid, adUnit, callback) { public void start(Activity a) { } };
            }
            public AdViewFactoryLookup createNativeAd(String oid, AdUnit adUnit, AdEventCallback callback) { return null; }
        });
        LevelAdLoader loader = loader("app_open", new TimedExpiryPolicy(4000L), true,
                Arrays.asList(unit("Slow", 2, 3, "high"), unit("AdMob", 2, 1, "all")));
        loader.show(activity);
        idle();
        assertTrue(loader.hasCached(null));
        // The ad is cached but no loaded event fires during the wait.
        assertEquals(0, events[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        // Once 4000 ms have passed without an answer, the wait ends and the held ad is reported
        // loaded.
        assertEquals(1, events[0]);
        // A loaded app-open ad is kept 4 hours, then it has expired and leaves the cache.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(4));
        assertFalse(loader.hasCached(null));
    }

    @Test
    public void placementWithoutUnitsLoadsNothing() {
        // An unknown placement name returns false.
        assertFalse(AdConfigRegistry.instance.showAd(activity, "nowhere", counter));
        // With no levels, show returns false, nothing starts loading, no view is made, and no load
        // or error event fires.
        LevelAdLoader empty = loader("general_mrec", DefaultPolicies.standard, false);
        assertFalse(empty.show(activity));
        idle();
        assertFalse(empty.isLoading(null));
        assertNull(AdConfigRegistry.instance.createAdView(new FrameLayout(activity), "general_mrec", null, activity));
        idle();
        assertEquals(0, events[0] + events[1]);
    }
}
