// Stand-in for an R8-named ExoPlayer media-source internal (names not in the served 2.19.1): the
// factory type a_2 that DelegatingRunnable hands on.
package z4;

public class s_2 {
    public interface a_2 {
    }
}
