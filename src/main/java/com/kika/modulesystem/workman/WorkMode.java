/*
 * Supplies the executors that WorkMan runs chain steps and final callbacks on: one shared cached
 * thread pool for IO and one main-thread executor for UI, each returned as a fixed instance.
 */
package com.kika.modulesystem.workman;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Where a piece of work runs: IO on a background pool, UI on the main thread. */
public final class WorkMode {
    private static final ExecutorService ioPool = Executors.newCachedThreadPool();
    private static final WorkMode IO_MODE = new WorkMode(ioPool);
    private static final WorkMode UI_MODE = new WorkMode(new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            // On the main thread the command runs at once, synchronously, instead of queuing
            // behind other messages; from any other thread it is posted to the main looper.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                command.run();
            } else {
                handler.post(command);
            }
        }
    });

    public final Executor executor;

    private WorkMode(Executor executor) {
        this.executor = executor;
    }

    public static WorkMode IO() {
        return IO_MODE;
    }

    public static WorkMode UI() {
        return UI_MODE;
    }
}
