package appservices;

import com.android.installreferrer.api.InstallReferrerClient;
import com.bralerix.plugin.manager.App;

import referrer.ReferrerStateListener;
import referrer.ReferrerTracker;

/**
 * ServiceType.SERVICE_INSTALL_REFERRER: on creation connects to the Play install referrer; the
 * listener reports it once (ReferrerTracker) and closes the connection.
 */
public final class InstallReferrerService implements Service {
    public ReferrerTracker tracker;

    @Override
    public void init() {
        tracker = new ReferrerTracker(App.getContext());
        tracker.referrerStore = InstallReferrerClient.newBuilder(App.getContext()).build();
        tracker.referrerStore.startConnection(new ReferrerStateListener(tracker));
    }

    @Override
    public void release() {
    }
}
