/*
 * Creates threads that all share one fixed name and one daemon flag, with no counter added; daemon
 * threads do not keep the JVM from exiting.
 */
package app.executor;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory2 implements ThreadFactory {
    public final String name;
    public final boolean daemon;

    public NamedThreadFactory2(String name, boolean daemon) {
        this.name = name;
        this.daemon = daemon;
    }

    @Override
    public final Thread newThread(Runnable r) {
        Thread th = new Thread(r, name);
        th.setDaemon(daemon);
        return th;
    }
}
