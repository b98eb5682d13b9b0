package b2;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import ads.AdFlags;

/**
 * AppLovin initialization listener (INSTANCE, handed to initializeSdk by EntryActivity): once the SDK is
 * ready it runs the listener waiting in AdFlags' single slot, if any, and empties the slot.
 */
public final class AppLovinInitListener implements AppLovinSdk.SdkInitializationListener {
    public static final AppLovinInitListener INSTANCE = new AppLovinInitListener();

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        AdFlags.Listener listener = AdFlags.listener;
        AdFlags.listener = null;
        if (listener != null) {
            listener.onAction();
        }
    }
}
