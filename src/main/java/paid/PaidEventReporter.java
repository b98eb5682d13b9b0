package paid;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

import app.adevents.ResourceIndex;
import caching.CacheEntryHolder;
import kotlin.jvm.functions.Function5;

/** Passes a shown ad's paid event on, with its oid and unit id, to ResourceIndex.paidEventCallback (if set). */
public final class PaidEventReporter implements OnPaidEventListener {
    public final CacheEntryHolder entry;

    public PaidEventReporter(CacheEntryHolder entry) {
        this.entry = entry;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        Function5 callback = ResourceIndex.paidEventCallback;
        if (callback != null) {
            callback.invoke(entry.oid, adValue, entry.ad, entry.adUnit.id, entry.adUnit.platform);
        }
    }
}
