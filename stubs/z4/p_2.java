// Stand-in for an R8-named ExoPlayer media-source internal (names not in the served 2.19.1): the
// target a child source is prepared into, as DelegatingRunnable hands it on.
package z4;

public class p_2 {
}
