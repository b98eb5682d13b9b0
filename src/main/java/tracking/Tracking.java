package tracking;

/** Tracking parameters built by the charge detail screen. */
public final class Tracking {
    public static class Builder extends EventParams {
    }
}
