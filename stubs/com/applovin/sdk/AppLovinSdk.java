// Stand-in for the AppLovin SDK: SDK setup. Initialization completes on the main thread and then
// calls the listener.
package com.applovin.sdk;

import android.content.Context;

import standin.Placeholder;

public final class AppLovinSdk {
    private static AppLovinSdk instance;
    private final AppLovinSdkSettings settings = new AppLovinSdkSettings();
    private String mediationProvider;
    private boolean initialized;

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public void setMediationProvider(String provider) {
        mediationProvider = provider;
    }

    public AppLovinSdkSettings getSettings() {
        return settings;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * Unlike the SDK, which contacts its servers, this stub only marks itself initialized in a
     * posted task, so isInitialized stays false until that task runs.
     */
    public void initializeSdk(final SdkInitializationListener listener) {
        Placeholder.post(() -> {
            initialized = true;
            if (listener != null) {
                listener.onSdkInitialized(new AppLovinSdkConfiguration());
            }
        });
    }

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }
}
