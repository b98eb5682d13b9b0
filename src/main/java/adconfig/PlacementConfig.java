package adconfig;

import java.util.List;

/**
 * A configured placement: its name, its unit groups (levels, each a list of AdUnitConfig),
 * preload (1: refill the level after a show), policyType (2 with interval: wait that many ms for
 * the first-priority unit; 1 alternate; else standard), interval, and the optional count (ads kept
 * cached), defaultFormat and autoRefresh (1: start a level's loads one message apart).
 */
public final class PlacementConfig {
    public final String name;
    public final List<List<AdUnitConfig>> unitGroups;
    public final Integer preload;
    public final Integer policyType;
    public final Long interval;
    public final Integer count;
    public final Integer defaultFormat;
    public final Integer autoRefresh;

    /** The last argument is the mask of arguments left at their defaults, as Kotlin passes it; unused. */
    public PlacementConfig(String name, List unitGroups, Integer preload, Integer policyType, Long interval, int defaultsMask) {
        this(name, unitGroups, preload, policyType, interval, null, null, null);
    }

    public PlacementConfig(String name, List unitGroups, Integer preload, Integer policyType, Long interval,
                           Integer count, Integer defaultFormat, Integer autoRefresh) {
        this.name = name;
        this.unitGroups = unitGroups;
        this.preload = preload;
        this.policyType = policyType;
        this.interval = interval;
        this.count = count;
        this.defaultFormat = defaultFormat;
        this.autoRefresh = autoRefresh;
    }

    @Override
    public String toString() {
        return "PlacementConfig(" + name + ")";
    }
}
