package clipboard;

import android.view.View;

/**
 * The keyboard's clipboard entry: its button, and a task that waits until the entry can run it
 * (posted to the button, then run once).
 */
public final class ClipboardModule {
    public View button;
    public Runnable pendingTask;

    /** Runs the waiting task once and forgets it. */
    public static void runPendingTask(ClipboardModule module) {
        Runnable task = module.pendingTask;
        module.pendingTask = null;
        if (task != null) {
            task.run();
        }
    }
}
