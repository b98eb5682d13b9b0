// Stand-in for an R8-named Facebook SDK app-events task (the SDK is not used here): d, the task that
// ModuleSwitch runs once its feature is on; it records that it ran.
package com.facebook.appevents;

public final class i_2 {
    public static boolean started;
    public static final Runnable d = () -> started = true;
}
