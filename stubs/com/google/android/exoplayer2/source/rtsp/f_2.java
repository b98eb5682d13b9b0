// Stand-in for an R8-named ExoPlayer RTSP internal (exoplayer-rtsp is not a dependency): the static
// c(source) that the merged lambda j0_2 5 calls (marks the pending reload done), and the listener
// type b that n_2 implements.
package com.google.android.exoplayer2.source.rtsp;

public class f_2 {
    public boolean reloadPending;

    public static void c(f_2 source) {
        source.reloadPending = false;
    }

    public interface b {
    }
}
