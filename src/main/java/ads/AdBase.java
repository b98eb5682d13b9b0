package ads;

import android.os.SystemClock;

import adunit.AdUnit;

/**
 * A loaded ad waiting in a loader's cache: the placement oid that loaded it, its unit, and when it
 * was loaded. Networks serve an ad for a limited time: after ttl it has expired and leaves the
 * cache unshown (an app-open ad keeps 4 hours, the others 1 hour).
 */
public abstract class AdBase {
    public static final long HOUR = 3600_000L;

    public final String oid;
    public final AdUnit adUnit;
    public final long loadTime = SystemClock.elapsedRealtime();

    public AdBase(String oid, AdUnit adUnit) {
        this.oid = oid;
        this.adUnit = adUnit;
    }

    public long ttl() {
        return adUnit.format == 2 ? 4 * HOUR : HOUR;
    }

    public final boolean isExpired(long now) {
        return now - loadTime >= ttl();
    }
}
