// Stand-in for Play services tasks: an asynchronous result. Listeners and steps run once the task
// completes, listeners on the main thread, steps on their executor.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Each task completes once, through setResult or setException, which the SDK offers only on
 * TaskCompletionSource; callbacks queued before then are handed to their executors by the
 * completing call.
 */
public class Task<T> {
    private static final Executor MAIN = new Handler(Looper.getMainLooper())::post;
    private final List<Runnable> waiting = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception exception;

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    /**
     * Returns null before completion and throws IllegalStateException after a failure, where the
     * SDK throws IllegalStateException and RuntimeExecutionException respectively.
     */
    public synchronized T getResult() {
        if (exception != null) {
            throw new IllegalStateException(exception);
        }
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public void setResult(T value) {
        finish(value, null);
    }

    public void setException(Exception e) {
        finish(null, e);
    }

    private void finish(T value, Exception e) {
        List<Runnable> run;
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
            exception = e;
            run = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable r : run) {
            r.run();
        }
    }

    private void whenDone(Executor executor, Runnable action) {
        Runnable onExecutor = () -> executor.execute(action);
        synchronized (this) {
            if (!complete) {
                waiting.add(onExecutor);
                return;
            }
        }
        onExecutor.run();
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        whenDone(MAIN, () -> listener.onComplete(this));
        return this;
    }

    public <R> Task<R> continueWithTask(Executor executor, Continuation<T, Task<R>> continuation) {
        Task<R> next = new Task<>();
        whenDone(executor, () -> {
            try {
                pipe(continuation.then(this), next);
            } catch (Exception e) {
                next.setException(e);
            }
        });
        return next;
    }

    public <R> Task<R> onSuccessTask(SuccessContinuation<T, R> continuation) {
        return onSuccessTask(MAIN, continuation);
    }

    public <R> Task<R> onSuccessTask(Executor executor, SuccessContinuation<T, R> continuation) {
        Task<R> next = new Task<>();
        whenDone(executor, () -> {
            if (!isSuccessful()) {
                next.setException(getException());
                return;
            }
            try {
                pipe(continuation.then(getResult()), next);
            } catch (Exception e) {
                next.setException(e);
            }
        });
        return next;
    }

    private static <R> void pipe(Task<R> from, Task<R> to) {
        from.whenDone(Runnable::run, () -> {
            if (from.isSuccessful()) {
                to.setResult(from.getResult());
            } else {
                to.setException(from.getException());
            }
        });
    }
}
