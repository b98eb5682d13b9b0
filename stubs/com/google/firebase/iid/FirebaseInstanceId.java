// Stand-in for Firebase Instance ID (minified members: a() getInstance, b() getInstanceId,
// c() getToken). This device has no Play services, so no id or token can be had: the id task
// fails and the token is null, as there.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

public final class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    public static FirebaseInstanceId a() {
        return INSTANCE;
    }

    public Task<Object> b() {
        return Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE"));
    }

    public String c() {
        return null;
    }
}
