// Stand-in for the Facebook SDK's R8-named utility (the SDK is not used here): D(task) runs a task.
package com.facebook.internal;

public final class s_2 {
    public static void D(Runnable task) {
        task.run();
    }
}
