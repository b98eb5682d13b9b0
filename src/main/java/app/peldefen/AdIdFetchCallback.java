/*
 * Runs after submitted work completes. It reads the device advertising ID, saves it, and sends the
 * pending install event with the stored referrer and UTM parameters, then clears them.
 */
package app.peldefen;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.kika.modulesystem.workman.WorkMan;

import prefs.PrefStore;
import core.AppContextHolder;
import util.PrefUtil;

public final class AdIdFetchCallback implements WorkMan.WorkSubmitCallback<Class> {
    @Override public void done(Class aClass) {
        try {
            Context context = AppContextHolder.getInstance().getContext();
            // Without an application context there is nothing to query, so the callback ends
            // quietly.
            if (context == null) {
                return;
            }
            // getAdvertisingIdInfo blocks and throws if it is called on the main thread, so this
            // callback must run on a worker thread.
            AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
            if (info != null) {
                String adId = info.getId();
                PrefUtil.putString("pref_ga_id", adId);
                PrefStore.advertisingId = adId;
                InstallReferrerTracker.sendInstallEvent(context, InstallReferrerTracker.referrer,
                        InstallReferrerTracker.utmParams, adId);
                // Clearing the fields after the event is sent stops a later callback from sending
                // the same referrer data again.
                InstallReferrerTracker.referrer = null;
                InstallReferrerTracker.utmParams = null;
            }
        } catch (Throwable e) {
            // The advertising ID is optional; failures are ignored.
        }
    }
}
