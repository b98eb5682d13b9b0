// Stand-in for ExoPlayer's player implementation under its R8 name (names not the served 2.19.1's),
// with the state the merged lambda w_2 applies an update to: pending updates w, pending discontinuity
// reason x and flag y, play-when-ready change reason z, playback info D, masking window E/F, media
// holders l; N maps a period position to a window position, V publishes the new info.
package y3;

import java.util.ArrayList;
import java.util.List;

public class w_2 {
    public int w;
    public int x;
    public boolean y;
    public int z;
    public q0_2 D = new q0_2();
    public int E = -1;
    public long F;
    public final List<Object> l = new ArrayList<>();
    public int published;

    public long N(d1_2 timeline, q0_2.PeriodId periodId, long positionUs) {
        return positionUs;
    }

    public void V(q0_2 info, int timelineChangeReason, int playWhenReadyChangeReason, boolean sourceInfoRefreshed,
            boolean positionDiscontinuity, int discontinuityReason, long discontinuityPositionUs, int oldMaskingIndex) {
        D = info;
        published++;
    }

    /** A media source holder: its current timeline b. */
    public static class a_2 {
        public d1_2 b;
    }
}
