package adconfig;

import java.util.Map;

import kotlin.jvm.functions.Function5;

/** AdMob settings: the options of each placement (by oid) and where paid events go. */
public class AdMobConfig {
    public final Map optionsByOid;
    public final Function5 eventListener;

    public AdMobConfig(Map optionsByOid, Function5 eventListener) {
        this.optionsByOid = optionsByOid;
        this.eventListener = eventListener;
    }
}
