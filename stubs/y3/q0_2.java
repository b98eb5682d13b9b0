// Stand-in for ExoPlayer's PlaybackInfo under its R8 name (package-private in the served ExoPlayer
// 2.19.1): the playback parameters (n) that the merged lambda n_2 reports to a Player.Listener.
package y3;

import com.google.android.exoplayer2.PlaybackParameters;

public class q0_2 {
    public PlaybackParameters n = PlaybackParameters.DEFAULT;
}
