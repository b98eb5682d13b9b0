// Stand-in for Play services tasks (com.google.android.gms.tasks): completion listener.
package com.google.android.gms.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
