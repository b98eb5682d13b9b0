package sdk;

import android.content.Context;

import java.util.EnumSet;

/**
 * Settings of the app-events SDK setup: the app id, and process-wide the application context and
 * the event groups whose SDK logging is on (none unless enabled).
 */
public final class SdkConfig {
    public static Context context;
    public static final EnumSet<EventGroup> loggingGroups = EnumSet.noneOf(EventGroup.class);

    public String appId;

    public static Context getContext() {
        if (context == null) {
            throw new IllegalStateException("SDK not initialized");
        }
        return context;
    }

    public static boolean isLoggingEnabled(EventGroup group) {
        return loggingGroups.contains(group);
    }
}
