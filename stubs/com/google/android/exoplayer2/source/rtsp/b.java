// Stand-in for an R8-named ExoPlayer RTSP internal (exoplayer-rtsp is not a dependency): only its
// listener type a_2, which AdEventForwarder implements.
package com.google.android.exoplayer2.source.rtsp;

public class b {
    public interface a_2 {
    }
}
