package adconfig;

/** Ad layer settings: whether it logs (debug) and under which tag. */
public final class AdConfig {
    public static boolean debug;
    public static String tag = "AdPack";
}
