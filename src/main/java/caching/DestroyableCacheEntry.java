package caching;

/** A cached ad that holds network resources to free when dropped unshown. */
public interface DestroyableCacheEntry {
    void destroy();
}
