package runnables;

import kotlin.jvm.functions.Function0;

/**
 * Deferred actions, chosen by a. 5: runs the given Kotlin function (MainActivity's home pager reset).
 */
public final class DispatchRunnable implements Runnable {
    public final Object b;
    public final int a;

    public DispatchRunnable(Object b, int a) {
        this.b = b;
        this.a = a;
    }

    @Override
    public final void run() {
        switch (a) {
            case 5:
                ((Function0) b).invoke();
                break;
        }
    }
}
