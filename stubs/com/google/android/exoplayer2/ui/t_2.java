// Stand-in for an R8-named ExoPlayer UI internal (not public in the served exoplayer-ui 2.19.1):
// k(state) records the controller's visibility state, as the merged lambda j0_2 6 calls it.
package com.google.android.exoplayer2.ui;

public class t_2 {
    public int state;

    public void k(int state) {
        this.state = state;
    }
}
