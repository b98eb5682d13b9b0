/*
 * Loads ads for one oid in levels: each level is a list of ad units, and the loader works upward
 * from level 0, starting one load task per selected unit and keeping the units still in flight in
 * pending. The anonymous AdEventCallback drives the cycle: each load result removes its unit from
 * pending and successful ads go into cache. Once pending is empty, the loader either moves to the
 * next level while the cache is below cacheLimit or resets to level 0. Shows and rewards call
 * refill, which reloads either the whole current level or the single unit involved. paused, set by
 * onPause and onStop, stops follow-up loads until a new level-0 start clears it.
 */
package app.ads.load;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import adview.AdViewFactoryLookup;
import ads.AdBase;
import caching.AdCache;
import ads.InlineAd;
import caching.CacheEntryComparator;
import caching.CacheEntryHolder;
import caching.DestroyableCacheEntry;
import ads.callback.AdEventCallback;
import display.AdViewFactory;
import providers.AdLoadTaskFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import adconfig.AdConfig;
import strategies.LoadStrategy;
import strategies.PriorityLoadStrategy;
import adloader.AdLoadTask;
import adunit.AdUnit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

public final class LevelAdLoader extends BaseLoader {

    /**
     * Ordered levels of ad units; the field level picks the list loaded next, and buildLoaders
     * treats a missing or empty level as nothing to load.
     */
    @NonNull
    public final List<List<AdUnit>> configLevels;

    /**
     * When true, a show or reward first tries to reload the whole current level before falling
     * back to the unit's own refill flag.
     */
    public final boolean refillFirst;

    /**
     * Target cache size: selectToLoad loads toward it, and refillCache climbs a level only while
     * the cache is below it.
     */
    public final int cacheLimit;

    @NonNull
    public final AdCache cache;

    @NonNull
    public final LoadStrategy strategy;

    public final boolean keepAlive;

    /**
     * When true, startLoading runs the first task at once and posts the rest to the main-thread
     * handler.
     */
    public final boolean scatter;

    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Units whose tasks have started but not reported; isLoading(null) is true exactly while this
     * is non-empty, and a unit may appear several times because selectToLoad can repeat it.
     */
    @NonNull
    public ArrayList<AdUnit> pending = new ArrayList<>();

    /**
     * Index into configLevels, raised by refillCache and reset to 0 when a round ends.
     */
    public int level = 0;

    /**
     * Cleared only by startLoading at level 0, so after a pause no callback starts further loads
     * until a new round begins.
     */
    public boolean paused = false;

    public final AdEventCallback callback;

    public LevelAdLoader(final String oid,
                         @NonNull final List<? extends List<AdUnit>> configLevels,
                         boolean refillFirst, int cacheLimit,
                         @NonNull LoadStrategy strategy,
                         boolean keepAlive, boolean scatter) {
        super(oid);

        // Unchecked cast of the wildcard list; the list is kept as passed.
        this.configLevels = (List<List<AdUnit>>) configLevels;
        this.refillFirst = refillFirst;
        this.cacheLimit = cacheLimit;
        this.strategy = strategy;
        this.keepAlive = keepAlive;
        this.scatter = scatter;

        cache = new AdCache();

        callback = new AdEventCallback() {

            @Override
            public final void onRewardEarned(@NonNull final String oid, @NonNull final AdUnit adUnit) {
                AdEventCallback.DefaultImpls.logRewardEarned(oid, adUnit);

                markRewarded();

                // Rewards and shows both end in refill, which may restart loads for the current
                // level or for this unit.
                refill(LevelAdLoader.this, adUnit);
            }

            @CallSuper
            @Override
            public final void onAdLoadStarted(@Nullable final String oid, @NonNull final AdUnit adUnit) {
                AdEventCallback.DefaultImpls.logAdLoadStarted(oid, adUnit);
            }

            @Override
            public final void onAdFailedToShow(@NonNull final String oid,
                                               @NonNull final AdUnit adUnit,
                                               @Nullable final String error) {
                AdEventCallback.DefaultImpls.logAdFailedToShow(oid, adUnit, error);

                handleError(error);
            }

            @Override
            public final void onAdClicked(@NonNull final String oid, @NonNull final AdUnit adUnit) {
                AdEventCallback.DefaultImpls.logAdClicked(oid, adUnit);

                markClicked();
            }

            @Override
            public final void onAdLoaded(final AdBase adBase) {
                AdEventCallback.DefaultImpls.logAdLoaded(adBase);

                // Cached before refillCache runs so that its cache-size check already counts this
                // ad.
                cache.entries.add(adBase);

                refillCache(adBase.adUnit);

                // Continues unless paused: when no loads remain, or while some are still pending
                // if the strategy judges this unit worth reloading now.
                if (!paused && (!isLoading(null) || strategy.shouldReload(adBase.adUnit, pending))) {
                    loadNext();
                }
            }

            @Override
            public final void onAdLoadError(@NonNull final String oid,
                                            @NonNull final AdUnit adUnit,
                                            @NonNull final String error) {
                AdEventCallback.DefaultImpls.logAdLoadError(oid, adUnit, error);

                // Runs first so pending no longer holds this unit; if it started a new level,
                // isLoading is true again and the check below is skipped.
                refillCache(adUnit);

                if (!paused && !isLoading(null)) {
                    // With the round over, a cached ad means loading moves on, while an empty
                    // cache turns the failure into a reported error.
                    if (hasCached(null)) {
                        loadNext();
                    } else {
                        reportError(error);
                    }
                }
            }

            @Override
            public final void onAdShowed(@NonNull final String oid, @NonNull final AdUnit adUnit) {
                AdEventCallback.DefaultImpls.logAdShowed(oid, adUnit);

                markShown();

                refill(LevelAdLoader.this, adUnit);
            }

            // Removes only the first matching unit, because a unit started several times appears
            // once per task.
            private void refillCache(final AdUnit loadedAd) {
                int idx = -1;
                for (int i = 0, len = pending.size(); i < len; i++) {
                    if (Objects.equals(pending.get(i), loadedAd)) {
                        idx = i;
                        break;
                    }
                }
                if (idx != -1) {
                    pending.remove(idx);
                }

                // When the last pending load has reported, the loader climbs a level if there is
                // an activity, the cache is under cacheLimit and a higher level exists; otherwise
                // the round ends at level 0. Example: three levels, cacheLimit 2, one cached ad
                // after level 0 gives level 1 and a new show call.
                if (!isLoading(null)) {
                    final Activity activity = currentActivity();
                    if (activity != null && cache.size() < cacheLimit && level < configLevels.size() - 1) {
                        level++;
                        show(activity);
                    } else {
                        level = 0;
                        if (AdConfig.debug) {
                            Log.d(AdConfig.tag, oid + " --- all loads completed, current cache size " + cache.size() + " ---");
                        }
                    }
                }
            }
        };

        // Only a PriorityLoadStrategy gets a timeout action; when it fires, it calls loadNext if
        // the loader is not paused and shouldRefill allows it, without waiting for the pending
        // loads.
        if (strategy instanceof PriorityLoadStrategy) {
            final PriorityLoadStrategy priorityStrategy = ((PriorityLoadStrategy) strategy);
            priorityStrategy.timeoutAction = new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    if (AdConfig.debug) {
                        Log.i(AdConfig.tag, oid + " priority first timeout");
                    }

                    if (!paused && AdInstance.Companion.shouldRefill(LevelAdLoader.this, null, 1, null)) {
                        loadNext();
                    }
                    return Unit.INSTANCE;
                }
            };
        }
    }

    @Override
    public final boolean isKeepAlive() {
        return keepAlive;
    }

    @Override
    public final void onPause() {
        paused = true;
    }

    @Override
    public final void onStop() {
        paused = true;
    }

    @Override
    public final boolean show(@NonNull Activity activity) {
        // A loaded full-screen ad is shown now; otherwise a load starts.
        if (showCached(activity) != null) {
            return true;
        }
        // buildLoaders gives null while loading, for an empty level or when the cache needs
        // nothing, and show then returns false.
        List<AdLoadTask> loadTasks = buildLoaders(true);
        if (loadTasks != null) {
            startLoading(activity, loadTasks);
            return true;
        }

        return false;
    }

    public final List<AdLoadTask> buildLoaders(final boolean create) {
        if (isLoading(null)) {
            if (create && AdConfig.debug) {
                Log.v(AdConfig.tag, oid + " is loading, load skipped");
            }
            return null;
        }

        // An out-of-range level yields null rather than an exception.
        final List<AdUnit> units = level >= 0 && level < configLevels.size() ? configLevels.get(level) : null;
        if (units == null || units.isEmpty()) {
            if (create && AdConfig.debug) {
                Log.e(AdConfig.tag, oid + " level " + level + " id configs is empty, SHOULD NOT BE HERE!");
            }
            return null;
        }

        // selectToLoad may list one unit several times, and each entry becomes its own task.
        final List<AdUnit> filtered = selectToLoad(units);
        if (filtered.isEmpty()) {
            if (create && AdConfig.debug) {
                Log.v(AdConfig.tag, oid + " cache filled, load skipped");
            }
            return null;
        }

        final ArrayList<AdLoadTask> result = new ArrayList<>(filtered.size());
        for (final AdUnit unit : filtered) {
            result.add(AdLoadTaskFactory.create(oid, unit, callback));
        }

        return result;
    }

    @Nullable
    @Override
    public final AdUnit showCached(@NonNull final Activity activity) {
        // Null both when nothing is cached and when no view factory matches the entry's unit.
        final CacheEntryHolder instance = pollEntry();
        if (instance == null) {
            return null;
        }

        final AdViewFactoryLookup factory = lookupFactory(oid, instance.adUnit, callback);
        if (factory == null) {
            return null;
        }

        prepare(activity);

        ((AdViewFactory) factory).show(activity, instance);
        return instance.adUnit;
    }

    public final void startLoading(@NonNull final Activity activity, @NonNull final List<? extends AdLoadTask> loadTasks) {
        // Only a fresh round at level 0 clears paused and resets the strategy and timers; higher
        // levels keep the round's state.
        if (level == 0) {
            prepare(activity);

            paused = false;
            strategy.reset();

            resetTimers();
        }

        if (AdConfig.debug) {
            Log.d(AdConfig.tag, oid + " --- start loading level " + level + ", scatter: " + scatter + " ---");
        }

        // Every unit goes into pending before any task starts, so a task that reports back from
        // inside start cannot find pending empty while later tasks are still unstarted.
        final List<AdUnit> units = pending;
        for (AdLoadTask task : loadTasks) {
            units.add(task.getAdUnit());
        }

        int idx = 0;
        final Iterator<? extends AdLoadTask> iterator = loadTasks.iterator();
        while (iterator.hasNext()) {
            final AdLoadTask loader = iterator.next();
            final int i = idx++;

            // when scattering, every task after the first is started from a later main-thread message
            if (i != 0 && scatter) {
                // Each posted runnable captures its own loader and runs after this method returns,
                // in posting order.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        loader.start(activity);
                    }
                });
            } else {
                loader.start(activity);
            }
        }
    }

    // Units sharing the first unit's priority are repeated until the cache holds cacheLimit
    // entries of that priority or higher; the others load only while none with their id is cached.
    @NonNull
    public final List<AdUnit> selectToLoad(@NonNull final List<AdUnit> units) {
        final List<AdUnit> filtered = new ArrayList<>();

        // units must be non-empty, and the first unit's priority splits the list. Example:
        // cacheLimit 3 and units A(5), B(5), C(2), with one priority-5 ad and one ad of unit C at
        // priority 2 cached; fillCnt is 2 for both A and B and C is skipped, giving [A, A, B, B].
        final int priority = units.get(0).priority;

        final List<AdUnit> equalPriorityUnits = new ArrayList<>();
        final List<AdUnit> otherPriorityUnits = new ArrayList<>();
        for (final AdUnit unit : units) {
            if (unit.priority == priority) {
                equalPriorityUnits.add(unit);
            } else {
                otherPriorityUnits.add(unit);
            }
        }

        for (final AdUnit unit : equalPriorityUnits) {
            // The count comes from the cache each time and is never reduced by the units already
            // added, so every equal-priority unit gets the same full shortfall.
            cache.refresh();
            int sameCnt = 0;
            for (final AdBase entry : cache.entries) {
                if (entry.adUnit.priority >= priority) {
                    sameCnt++;
                }
            }
            int fillCnt = cacheLimit - sameCnt;
            if (fillCnt > 0) {
                for (int i = 0; i < fillCnt; i++) {
                    filtered.add(unit);
                }
            }
        }

        for (final AdUnit unit : otherPriorityUnits) {
            cache.refresh();
            int cachedCnt = 0;
            for (final AdBase entry : cache.entries) {
                if (Objects.equals(entry.adUnit.id, unit.id)) {
                    cachedCnt++;
                }
            }
            // A unit of another priority is added once, and only if no cached ad shares its id.
            if (cachedCnt <= 0) {
                filtered.add(unit);
            }
        }

        return filtered;
    }

    /**
     * Does nothing without a current activity.
     */
    public static void refill(@NonNull final LevelAdLoader inst, @NonNull final AdUnit loadedAd) {
        final Activity activity = inst.currentActivity();
        if (activity == null) {
            return;
        }

        boolean refilled = false;

        if (inst.refillFirst) {
            // Passing false silences the skip logs; the result is null while any load is pending,
            // so a whole-level refill only happens between rounds.
            final List<AdLoadTask> loaders = inst.buildLoaders(false);
            if (loaders != null && !loaders.isEmpty()) {
                refilled = true;

                if (AdConfig.debug) {
                    Log.d(AdConfig.tag, inst.oid + " --- refill scene ---");
                }
                inst.startLoading(activity, loaders);
            }
        }

        // Fallback when the level was not restarted: only a unit flagged refill is reloaded, and
        // selectToLoad on that single unit repeats it until cacheLimit ads of its priority or
        // higher are cached. For example, cacheLimit 2 with none cached gives two tasks. This
        // branch does not check isLoading.
        if (!refilled && loadedAd.refill) {
            final List<AdUnit> levels = inst.selectToLoad(Collections.singletonList(loadedAd));
            final List<AdLoadTask> loaders = new ArrayList<>(levels.size());
            for (AdUnit unit : levels) {
                loaders.add(AdLoadTaskFactory.create(inst.oid, unit, inst.callback));
            }

            if (AdConfig.debug) {
                Log.d(AdConfig.tag, inst.oid + " --- refill " + loadedAd + " ---");
            }

            for (AdLoadTask loader : loaders) {
                // Added to pending before any task starts, as in startLoading.
                inst.pending.add(loader.getAdUnit());
            }

            for (AdLoadTask loader : loaders) {
                loader.start(activity);
            }
        }
    }

    @Override
    public final boolean isLoading(@Nullable final String oid) {
        // A null oid asks whether anything is pending at all; otherwise only units with that oid
        // count.
        if (oid == null) {
            return !pending.isEmpty();
        }

        for (final AdUnit loader : pending) {
            if (Objects.equals(loader.oid, oid)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean hasCached(@Nullable final String oid) {
        if (oid == null) {
            // The null case uses size() without the refresh that the oid case performs.
            return cache.size() > 0;
        }
        cache.refresh();
        int count = 0;
        for (final AdBase entry : cache.entries) {
            if (Objects.equals(entry.adUnit.oid, oid)) {
                count++;
            }
        }
        return count > 0;
    }

    @Override
    public final void clear() {
        listeners.clear();
        listener = null;
        // Entries that support destroy are destroyed before the list is cleared.
        for (final AdBase entry : cache.entries) {
            if (entry instanceof DestroyableCacheEntry) {
                ((DestroyableCacheEntry) entry).destroy();
            }
        }
        cache.entries.clear();
    }

    @Nullable
    @Override
    public final AdBase pollCache() {
        cache.refresh();
        final LinkedList<AdBase> entries = cache.entries;
        // Sorted with CacheEntryComparator, then the head is removed and returned; the result is
        // null when the cache is empty.
        if (entries.size() > 1) {
            Collections.sort(entries, new CacheEntryComparator<>());
        }
        return cache.entries.poll();
    }

    @Override
    @Nullable
    public final InlineAd createView(@NonNull final ViewGroup viewGroup) {
        // Null when no inline ad is available or no factory matches its unit; otherwise the
        // factory builds the view inside viewGroup.
        final InlineAd adView = pollView();
        if (adView == null) {
            return null;
        }

        final AdViewFactoryLookup factory = lookupFactory(oid, adView.adUnit, callback);
        if (factory == null) {
            return null;
        }

        return ((AdViewFactory) factory).createView(viewGroup, adView);
    }
}
