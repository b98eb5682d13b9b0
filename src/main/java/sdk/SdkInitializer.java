package sdk;

import android.content.Context;
import android.util.Log;

/** Sets up the app-events SDK: keeps the application context; events themselves go to the log. */
public final class SdkInitializer {
    public static void initialize(Context context, SdkConfig config) {
        if (config.appId == null || config.appId.trim().isEmpty()) {
            throw new IllegalArgumentException("app id missing");
        }
        SdkConfig.context = context.getApplicationContext();
        Log.i(analytics.Analytics.TAG, "sdk initialized for " + config.appId);
    }
}
