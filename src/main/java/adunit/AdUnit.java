package adunit;

/**
 * One ad unit of a placement: the network (platform, "AdMob" or "MAX"), the ad format, the
 * priority inside its group (higher loads first and shows first), the network's unit id, and
 * whether a shown or rewarded ad of this unit is reloaded on its own (refill).
 * Formats: 0 interstitial, 1 rewarded, 2 app open, 3 rewarded interstitial, 4 native,
 * 5 unsupported, 6 banner, 7 medium rectangle (a banner size).
 */
public final class AdUnit {
    public final String platform;
    public final int format;
    public final int priority;
    public final String id;
    /** The key the loaders match units by (isLoading/hasCached): the unit id. */
    public final String oid;
    public final boolean refill;
    /** The AdMob kind code of the format: 0 banner, 1 interstitial, 2 rewarded, 3 rewarded interstitial, 4 native, 6 app open. */
    public final int adType;

    public AdUnit(String platform, int format, int priority, String id, boolean refill) {
        this.platform = platform;
        this.format = format;
        this.priority = priority;
        this.id = id;
        this.oid = id;
        this.refill = refill;
        this.adType = admobType(format);
    }

    public static int admobType(int format) {
        switch (format) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 6;
            case 3:
                return 3;
            case 4:
                return 4;
            case 6:
            case 7:
                return 0;
            default:
                return 5;
        }
    }

    @Override
    public String toString() {
        return "AdUnit(" + platform + ", format=" + format + ", priority=" + priority + ", id=" + id + ")";
    }
}
