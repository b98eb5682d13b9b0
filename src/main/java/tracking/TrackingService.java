package tracking;

import android.util.Log;

/** Tracking service of the charge network layer: events go to the log, no server is called. */
public final class TrackingService extends app.data.remote.ThemeRemoteService {
    public void track(String event, Object params) {
        Log.i(analytics.Analytics.TAG, event + " " + EventParams.toText(params));
    }
}
