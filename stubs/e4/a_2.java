// Stand-in for an R8-named ExoPlayer binary-search seeker (names not in the served 2.19.1): only its
// time converter type d_2, which AdEventForwarder implements.
package e4;

public class a_2 {
    public interface d_2 {
        long a(long timeUs);
    }
}
