// Stand-in for Play services tasks: a step run when a task succeeds.
package com.google.android.gms.tasks;

public interface SuccessContinuation<T, R> {
    Task<R> then(T result) throws Exception;
}
