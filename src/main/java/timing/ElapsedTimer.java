package timing;

/** Times the keyboard menu: when it was opened and how long until it first drew (ms). */
public final class ElapsedTimer {
    public static final ElapsedTimer sInstance = new ElapsedTimer();
    public static final ElapsedTimer instance = sInstance;

    public long startTime;
    public long firstDrawTime;
}
