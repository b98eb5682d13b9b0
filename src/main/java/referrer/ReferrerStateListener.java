/*
 * Receives the install referrer client's connection result and, on success, reads the referrer
 * string and passes it to ReferrerTracker.handleReferrer before closing the connection.
 */
package referrer;

import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerStateListener;

public final class ReferrerStateListener implements InstallReferrerStateListener {
    public final ReferrerTracker tracker;

    public ReferrerStateListener(ReferrerTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void onInstallReferrerSetupFinished(int code) {
        // 0 means the referrer service connected successfully
        if (code == 0) {
            try {
                // Reads through the tracker's referrerStore, which must already hold the client
                // whose setup finished.
                String referrer = tracker.referrerStore.getInstallReferrer().getInstallReferrer();
                ReferrerTracker.handleReferrer(
                    tracker, tracker.context, referrer);
                tracker.referrerStore.endConnection();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A dropped service connection is ignored; no reconnect is attempted here.
     */
    @Override
    public final void onInstallReferrerServiceDisconnected() {
    }
}
