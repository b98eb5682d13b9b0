// Stand-in for Firebase Remote Config's fetch handler (ConfigFetchHandler, minified b: c the
// executor, f the fetched-config cache, h the settings kept in SharedPreferences, j the default
// minimum fetch interval). There is no remote-config server here: a fetch the cache can't answer
// fails, as offline.
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.util.concurrent.Executor;

public final class b {
    /** Default minimum fetch interval: 12 hours, in seconds. */
    public static final long j = 43200L;

    public final Executor c;
    public final Cache f = new Cache();
    public final Metadata h;

    public b(Executor executor, SharedPreferences settings) {
        this.c = executor;
        this.h = new Metadata(settings);
    }

    /** Fetches unless the cache holds configs fetched less than interval seconds ago. */
    public Task<Object> d(Task<Object> cached, long intervalSeconds) {
        long last = h.a.getLong("last_fetch_time_in_millis", -1L);
        if (cached.isSuccessful() && cached.getResult() != null && last >= 0
                && System.currentTimeMillis() - last < intervalSeconds * 1000L) {
            return Tasks.forResult(cached.getResult());
        }
        h.a.edit().putInt("last_fetch_status", 1).apply();
        return Tasks.forException(new IOException("The remote config server can't be reached"));
    }

    public static final class Cache {
        public Object container;

        public Task<Object> b() {
            return Tasks.forResult(container);
        }
    }

    public static final class Metadata {
        public final SharedPreferences a;

        public Metadata(SharedPreferences a) {
            this.a = a;
        }
    }
}
