package tracking;

/** Receives sticker long-click tracking; the sticker adapters only hold it. */
public interface EventTracker {
}
