package qb;

import java.util.Comparator;

import adunit.AdUnit;

/** Orders the ad units of a group for loading: the highest priority first. */
public final class AdUnitPriorityComparator<T> implements Comparator<T> {
    @Override
    public int compare(T a, T b) {
        return Integer.compare(((AdUnit) b).priority, ((AdUnit) a).priority);
    }
}
