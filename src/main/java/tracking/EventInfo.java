package tracking;

/** Event details; its Builder is the shared parameter bag. */
public final class EventInfo {
    public static class Builder extends EventParams.Builder {
    }
}
