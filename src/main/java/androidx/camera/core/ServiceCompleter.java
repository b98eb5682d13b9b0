/*
 * Adapts two stored objects to four callback interfaces, and each method casts first and second
 * differently. a() checks two flags before calling f2.c_2.a.a with an app id. attachCompleter
 * delegates to CameraX.b, and invoke notifies a listener. done passes an intent's action and a
 * package name to each weakly held callback.
 */
package androidx.camera.core;

import android.content.Context;
import android.content.Intent;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.peldefen.StringPairCallback;

import com.kika.modulesystem.workman.WorkMan;
import com.bralerix.receiver.ApkMonitorReceiver;

import java.lang.ref.WeakReference;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import z3.y_2;

public final class ServiceCompleter implements CallbackToFutureAdapter.Resolver,
    f2.h_2.a_2,
    com.google.android.exoplayer2.util.ListenerSet.Event,
    WorkMan.WorkSubmitCallback {

    public final Object first;
    public final Object second;

    public ServiceCompleter(final Object first, final Object second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Returns at once when t2.a_2.b(f2.c_2.class) is true. Otherwise f2.c_2.a.a runs only if
     * settings is non-null with g set and the nested lookup also returns true.
     */
    public final void a() {
        com.facebook.internal.g_2 settings = (com.facebook.internal.g_2) first;
        String appId = (String) second;
        f2.c_2 instance = f2.c_2.a;
        if (t2.a_2.b(f2.c_2.class)) {
            return;
        }
        try {
            Intrinsics.checkNotNullParameter(appId, "$appId");
            boolean isRegulatedLat = false;
            // A null settings object counts as false, so the final call is not made.
            boolean restrictedMode = settings != null && settings.g;
            b2.p_2 sdk = b2.p_2.a;
            b2.h0_2 settingsManager = b2.h0_2.a;
            if (!t2.a_2.b(b2.h0_2.class)) {
                try {
                    settingsManager.d();
                    isRegulatedLat = b2.h0_2.g.a();
                } catch (Throwable th) {
                    t2.a_2.a(th, b2.h0_2.class);
                }
            }
            if (restrictedMode && isRegulatedLat) {
                f2.c_2.a.a(appId);
            }
        } catch (Throwable th2) {
            t2.a_2.a(th2, f2.c_2.class);
        }
    }

    @Override
    public final void invoke(final Object listener) {
        ((y_2) listener).c0();
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return CameraX.b((CameraX) first, (Context) second, completer);
    }

    @Override
    public final void done(final Object result) {
        Intent intent = (Intent) this.first;
        String packageName = (String) this.second;
        // Walks the static callback list; references whose referent has been cleared are skipped,
        // not removed.
        Iterator iterator = ApkMonitorReceiver.callbacks.iterator();
        while (iterator.hasNext()) {
            WeakReference item = (WeakReference) iterator.next();
            if (item.get() != null) {
                ((StringPairCallback) item.get())
                    .onResult(intent.getAction(), packageName);
            }
        }
    }
}
