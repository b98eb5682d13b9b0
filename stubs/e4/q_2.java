// Stand-in for an R8-named ExoPlayer extractor seek map (names not in the served 2.19.1): g(timeUs)
// gives the position for a time, at a fixed bitrate.
package e4;

public class q_2 {
    public final long bytesPerSecond;

    public q_2(long bytesPerSecond) {
        this.bytesPerSecond = bytesPerSecond;
    }

    public long g(long timeUs) {
        return timeUs * bytesPerSecond / 1_000_000L;
    }
}
