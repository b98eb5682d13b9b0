package adoptions;

import java.util.Map;

/** Per-placement options of AdMob native ads (the view-holder factory of each oid). */
public interface AdOptions {
    final class Companion {
        public static Map optionsByOid;
    }
}
