package adconfig;

/**
 * A configured ad unit before checking: format (null takes the placement's default), unit id,
 * priority, platform, and mode (1 turns refill on).
 */
public final class AdUnitConfig {
    public final Integer format;
    public final String unitId;
    public final Integer priority;
    public final String platform;
    public final Integer mode;

    public AdUnitConfig(Integer format, String unitId, Integer priority, String platform) {
        this(format, unitId, priority, platform, null);
    }

    public AdUnitConfig(Integer format, String unitId, Integer priority, String platform, Integer mode) {
        this.format = format;
        this.unitId = unitId;
        this.priority = priority;
        this.platform = platform;
        this.mode = mode;
    }

    @Override
    public String toString() {
        return "AdUnitConfig(" + platform + ", " + format + ", " + priority + ", " + unitId + ")";
    }
}
