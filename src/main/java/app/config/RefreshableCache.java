/*
 * Shared base state: a one-day constant, a last-refresh time starting at zero, and weakly held
 * observers in a synchronized list.
 */
package app.config;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class RefreshableCache<T> {
    public static final long ONE_DAY_MILLIS = TimeUnit.DAYS.toMillis(1);
    public long lastRefreshTime = 0;
    public final List<WeakReference<T>> observers = Collections.synchronizedList(new ArrayList());
}
