// Stand-in for the Facebook SDK's app event queue under its R8 name (the SDK is not used here): the
// collection b, the scheduler c, the pending flush d (run by e_3 after 15 s) and d(reason), which
// sends (here: drops, as nothing is sent anywhere) everything waiting and counts the flush.
package com.facebook.appevents;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class k_2 {
    public static final k_2 a = new k_2();
    public static final d_2 b = new d_2();
    public static final ScheduledThreadPoolExecutor c = new ScheduledThreadPoolExecutor(1);
    public static ScheduledFuture<?> d;
    public static int flushes;
    public static final Runnable e_3 = () -> {
        d = null;
        d(s_2.TIMER);
    };

    public static void d(s_2 reason) {
        b.clear();
        flushes++;
    }
}
