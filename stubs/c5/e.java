// Stand-in for a Firebase Remote Config internal step (minified c5.e): after the cache answered,
// fetch unless the cached configs are recent enough (the fetch handler decides).
package c5;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.b;

public final class e implements Continuation<Object, Task<Object>> {
    public final b handler;
    public final long interval;

    public e(b handler, long interval) {
        this.handler = handler;
        this.interval = interval;
    }

    @Override
    public Task<Object> then(Task<Object> cached) {
        return handler.d(cached, interval);
    }
}
