package y3;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Completion listeners of EntryActivity's start-up tasks, chosen by a: e (0) the remote config
 * fetch-and-activate, f (1) the Firebase instance id request. Both only log the outcome.
 */
public final class r0_2 implements OnCompleteListener {
    public static final r0_2 e = new r0_2(0);
    public static final r0_2 f = new r0_2(1);

    public final int a;

    public r0_2(int a) {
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
