/*
 * Defers one of two calls into a Runnable by holding four untyped arguments and an int selector.
 * Type 0 calls VideoCapture.a with the arguments as capture, output options, executor and saved
 * callback. Any other value calls w on the second argument, passing the first argument's a field
 * and the last two arguments.
 */
package androidx.camera.core;

import java.util.concurrent.Executor;

import z4.p_2;
import z4.s_2;
import z4.y_2;

public final class DelegatingRunnable implements Runnable {

    public final int type;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;

    public DelegatingRunnable(final Object arg1,
                              final Object arg2,
                              final Object arg3,
                              final Object arg4,
                              final int type) {

        this.type = type;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
    }

    @Override
    public final void run() {

        // Only 0 is matched explicitly, so 1, 2 or a negative type all take the default branch;
        // the arguments must suit that branch's casts.
        switch (type) {

            case 0:
                VideoCapture.a((VideoCapture) arg1,
                    (VideoCapture.OutputFileOptions) arg2,
                    (Executor) arg3,
                    (VideoCapture.OnVideoSavedCallback) arg4);

                break;

            default:
                y_2.a_2 subTask = (y_2.a_2) arg1;
                y_2 source = (y_2) arg2;
                s_2.a_2 factory = (s_2.a_2) arg3;
                p_2 multiplex = (p_2) arg4;

                source.w(subTask.a, factory, multiplex);
                break;
        }
    }
}
