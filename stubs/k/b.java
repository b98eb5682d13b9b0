// Stand-in for a Firebase Remote Config internal step (minified k.b): kind 3 activates the
// fetched configs after a successful fetch.
package k;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import k8.d_2;

public final class b implements SuccessContinuation<Object, Object> {
    public final d_2 remoteConfig;
    public final int kind;

    public b(d_2 remoteConfig, int kind) {
        this.remoteConfig = remoteConfig;
        this.kind = kind;
    }

    @Override
    public Task<Object> then(Object result) {
        if (kind == 3) {
            return (Task) remoteConfig.activate();
        }
        return Tasks.forResult(result);
    }
}
