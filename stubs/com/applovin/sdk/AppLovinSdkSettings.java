// Stand-in for the AppLovin SDK: SDK settings.
package com.applovin.sdk;

/**
 * Only stores the flags; unlike the SDK, no logging or debugger follows.
 */
public final class AppLovinSdkSettings {
    public boolean verboseLogging;
    public boolean creativeDebuggerEnabled;

    public void setVerboseLogging(boolean enabled) {
        verboseLogging = enabled;
    }

    public void setCreativeDebuggerEnabled(boolean enabled) {
        creativeDebuggerEnabled = enabled;
    }
}
