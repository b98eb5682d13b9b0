package tracking;

/** One tracked event's parameter names: each is the shared parameter bag. */
public final class TrackEvent {
    public static class EventParams extends EventInfo.Builder {
    }

    public static class Extra extends TrackEvent.EventParams {
    }

    public static class Builder extends tracking.EventParams {
    }
}
