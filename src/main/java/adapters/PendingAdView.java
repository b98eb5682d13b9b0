package adapters;

import android.app.Activity;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

import ads.callback.AdListener;

/** A slot waiting for oid's ad to load: the slot, the requesting activity and the caller's listener. */
public final class PendingAdView {
    public final String oid;
    public final WeakReference<Activity> activityRef;
    public final ViewGroup viewGroup;
    public final AdListener callback;

    public PendingAdView(String oid, Activity activity, ViewGroup viewGroup, AdListener callback) {
        this.oid = oid;
        this.activityRef = new WeakReference<>(activity);
        this.viewGroup = viewGroup;
        this.callback = callback;
    }
}
