package caching;

import java.util.Comparator;

import ads.AdBase;

/** Orders cached ads for showing: higher priority first, then the older one first. */
public final class CacheEntryComparator<T extends AdBase> implements Comparator<T> {
    @Override
    public int compare(T a, T b) {
        if (a.adUnit.priority != b.adUnit.priority) {
            return Integer.compare(b.adUnit.priority, a.adUnit.priority);
        }
        return Long.compare(a.loadTime, b.loadTime);
    }
}
