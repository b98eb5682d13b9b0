// Stand-in for ExoPlayer's internal player under its R8 name (names not the served 2.19.1's): only
// its playback info update d_2: the new info b, c updates it stands for, a discontinuity d with
// reason e, a play-when-ready change f with reason g.
package y3;

public class z {
    public static class d_2 {
        public q0_2 b;
        public int c;
        public boolean d;
        public int e;
        public boolean f;
        public int g;
    }
}
