/*
 * Holds loaded ads in a linked list and prunes them against the elapsed-realtime clock, which
 * keeps counting through sleep and ignores wall-clock changes.
 */
package caching;

import android.os.SystemClock;

import java.util.Iterator;
import java.util.LinkedList;

import ads.AdBase;

/** The loaded ads of one loader. refresh() drops (and frees) those that have expired. */
public final class AdCache {
    public final LinkedList<AdBase> entries = new LinkedList<>();

    public void refresh() {
        long now = SystemClock.elapsedRealtime();
        for (Iterator<AdBase> it = entries.iterator(); it.hasNext(); ) {
            AdBase entry = it.next();
            if (entry.isExpired(now)) {
                // Removing through the iterator keeps the traversal valid; an expired entry is
                // destroyed only if it implements DestroyableCacheEntry.
                it.remove();
                if (entry instanceof DestroyableCacheEntry) {
                    ((DestroyableCacheEntry) entry).destroy();
                }
            }
        }
    }

    public int size() {
        refresh();
        return entries.size();
    }
}
