// Stand-in for ExoPlayer's PlaybackInfo under its R8 name (package-private in the served ExoPlayer
// 2.19.1): the timeline a, the playing period b, its position d and the position s last reported,
// and the playback parameters n.
package y3;

import com.google.android.exoplayer2.PlaybackParameters;

public class q0_2 {
    public d1_2 a;
    public PeriodId b;
    public long d;
    public long s;
    public PlaybackParameters n = PlaybackParameters.DEFAULT;

    /** The period being played: a() tells whether it is an ad. */
    public static class PeriodId {
        public final Object uid;
        public final boolean ad;

        public PeriodId(Object uid, boolean ad) {
            this.uid = uid;
            this.ad = ad;
        }

        public boolean a() {
            return ad;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof PeriodId && ((PeriodId) other).uid.equals(uid) && ((PeriodId) other).ad == ad;
        }

        @Override
        public int hashCode() {
            return uid.hashCode() * 31 + (ad ? 1 : 0);
        }
    }
}
