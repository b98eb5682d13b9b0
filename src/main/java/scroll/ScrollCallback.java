package scroll;

/** Told when a list's scroll state changes. */
public interface ScrollCallback {
    void onScroll();
}
