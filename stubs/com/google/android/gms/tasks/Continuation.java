// Stand-in for Play services tasks: a step run when a task completes.
package com.google.android.gms.tasks;

public interface Continuation<T, R> {
    R then(Task<T> task) throws Exception;
}
