// Stand-in for Firebase Remote Config (FirebaseRemoteConfig, minified k8.d_2: c its executor, g its
// fetch handler). Its settings live in the app's SharedPreferences "frc_settings"; nothing is
// ever fetched here (see com.google.firebase.remoteconfig.internal.b), so activate finds nothing new.
package k8;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.b;

import java.util.concurrent.Executor;

public final class d_2 {
    public final Executor c = new Handler(Looper.getMainLooper())::post;
    public final b g;

    public d_2() {
        Context context = com.bralerix.plugin.manager.App.getContext();
        g = new b(c, context.getSharedPreferences("frc_settings", Context.MODE_PRIVATE));
    }

    /** Makes the last fetched configs active: true when there were new ones. */
    public Task<Boolean> activate() {
        return Tasks.forResult(g.f.container != null);
    }
}
