package adconfig;

import java.util.Arrays;
import java.util.List;

/** Ad formats by kind (codes as in AdUnit). */
public final class AdFormats {
    /** Formats shown over the whole screen: interstitial, rewarded, app open, rewarded interstitial. */
    public static final class FullScreen {
        public static final List<Integer> formats = Arrays.asList(0, 1, 2, 3);
    }
}
