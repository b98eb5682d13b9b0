package b2;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import ads.AdFlags;

/**
 * AppLovin initialization listener (j, handed to initializeSdk by EntryActivity): once the SDK is
 * ready it runs the listener waiting in AdFlags' single slot, if any, and empties the slot.
 */
public final class i_2 implements AppLovinSdk.SdkInitializationListener {
    public static final i_2 j = new i_2();

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        AdFlags.Listener listener = AdFlags.listener;
        AdFlags.listener = null;
        if (listener != null) {
            listener.onAction();
        }
    }
}
