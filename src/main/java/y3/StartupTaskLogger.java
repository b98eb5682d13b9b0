package y3;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Completion listeners of EntryActivity's start-up tasks, chosen by a: REMOTE_CONFIG (0) the remote config
 * fetch-and-activate, INSTANCE_ID (1) the Firebase instance id request. Both only log the outcome.
 */
public final class StartupTaskLogger implements OnCompleteListener {
    public static final StartupTaskLogger REMOTE_CONFIG = new StartupTaskLogger(0);
    public static final StartupTaskLogger INSTANCE_ID = new StartupTaskLogger(1);

    public final int a;

    public StartupTaskLogger(int a) {
        this.a = a;
    }

    @Override
    public final void onComplete(Task task) {
        String what = a == 0 ? "remote config fetch" : "instance id";
        if (task.isSuccessful()) {
            Log.d("Startup", what + " done: " + task.getResult());
        } else {
            Log.w("Startup", what + " failed", task.getException());
        }
    }
}
