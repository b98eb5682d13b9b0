/*
 * Runnable whose type code a picks one deferred task: dispatching an image-capture callback,
 * queuing an app event and choosing when to flush, applying player state updates, forwarding a
 * string, or calling a DRM listener entry. b_3 and c hold the receiver and argument for that case,
 * and their types must match it.
 */
package androidx.camera.core;

import com.facebook.appevents.a_2;
import com.facebook.appevents.d_2;
import com.facebook.appevents.k_2;
import com.facebook.appevents.s_2;
import com.facebook.appevents.x_2;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import y3.q0_2;
import y3.z;

public final class w_2 implements Runnable {
    // Selects which task body this instance runs.
    public final int a;
    public final Object b_3;
    public final Object c;

    public w_2(Object owner, Object payload, int type) {
        this.a = type;
        this.b_3 = owner;
        this.c = payload;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                ImageCapture.h((ImageCapture) this.b_3, (ImageCapture.OnImageCapturedCallback) this.c);
                return;
            case 1:
                a_2 appId = (a_2) this.b_3;
                com.facebook.appevents.c_2 appEvent = (com.facebook.appevents.c_2) this.c;
                k_2 queue = k_2.a;
                // The enqueue runs only when t2.a_2.b(k_2.class) returns false. Otherwise the
                // event is not stored and no flush is scheduled.
                if (!t2.a_2.b(k_2.class)) {
                    try {
                        Intrinsics.checkNotNullParameter(appId, "$accessTokenAppId");
                        Intrinsics.checkNotNullParameter(appEvent, "$appEvent");
                        d_2 collection = k_2.b;
                        // If d returns null for this app id, the event is not stored, but the
                        // count and flush checks below still run.
                        synchronized (collection) {
                            x_2 state = collection.d(appId);
                            if (state != null) {
                                state.a(appEvent);
                            }
                        }
                        // Example: when the flush behavior is not EXPLICIT_ONLY and 101 events are
                        // stored, a threshold flush runs at once. With 100 or fewer, or in
                        // EXPLICIT_ONLY mode, the delayed path is used.
                        if (com.facebook.appevents.o_2.c.b() != com.facebook.appevents.m_2.b.EXPLICIT_ONLY && k_2.b.c() > 100) {
                            k_2.d(s_2.EVENT_THRESHOLD);
                            return;
                        } else if (k_2.d != null) {
                            return;
                        } else {
                            k_2.d = k_2.c.schedule(k_2.e_3, 15L, TimeUnit.SECONDS);
                            return;
                        }
                    } catch (Throwable th) {
                        t2.a_2.a(th, k_2.class);
                        return;
                    }
                }
                return;
            case 2:
                y3.w_2 player = (y3.w_2) this.b_3;
                z.d_2 update = (z.d_2) this.c;
                // Each update's count c is subtracted from player.w. With w=3 and c=2, w becomes 1
                // and nothing is applied; a later update with c=1 brings it to 0 and applies that
                // update's state.
                player.w -= update.c;
                boolean positionChanged = true;
                // Once set, y stays true across runs until w reaches zero, because it is cleared
                // only after applying.
                if (update.d) {
                    player.x = update.e;
                    player.y = true;
                }
                if (update.f) {
                    player.z = update.g;
                }
                if (player.w == 0) {
                    y3.d1_2 timeline = update.b.a;
                    if (!player.D.a.q() && timeline.q()) {
                        player.E = -1;
                        player.F = 0L;
                    }
                    if (!timeline.q()) {
                        // The timeline's i array must be as long as player.l, and each entry of
                        // player.l gets the element at its own index as b.
                        List list = Arrays.asList(((y3.v0_2) timeline).i);
                        com.google.android.exoplayer2.util.Assertions.checkState(list.size() == player.l.size());
                        for (int i = 0; i < list.size(); i++) {
                            ((y3.w_2.a_2) player.l.get(i)).b = (y3.d1_2) list.get(i);
                        }
                    }
                    long positionUs = -9223372036854775807L;
                    if (player.y) {
                        // Matching period id b and position d against player.D means an unchanged
                        // position is not reported.
                        if (update.b.b.equals(player.D.b) && update.b.d == player.D.s) {
                            positionChanged = false;
                        }
                        if (positionChanged) {
                            if (!timeline.q() && !update.b.b.a()) {
                                q0_2 playbackInfo = update.b;
                                positionUs = player.N(timeline, playbackInfo.b, playbackInfo.d);
                            } else {
                                positionUs = update.b.d;
                            }
                        }
                    } else {
                        positionUs = -9223372036854775807L;
                        positionChanged = false;
                    }
                    // Cleared before V so the next batch starts with no recorded position.
                    player.y = false;
                    player.V(update.b, 1, player.z, false, positionChanged, player.x, positionUs, -1);
                    return;
                }
                return;
            case 3:
                a4.p_2.a_2 handler = (a4.p_2.a_2) this.b_3;
                String value = (String) this.c;
                a4.p_2 target = handler.b;
                target.j(value);
                return;
            case 4:
                com.google.android.exoplayer2.drm.e.a_2 listenerEntry = (com.google.android.exoplayer2.drm.e.a_2) this.b_3;
                ((com.google.android.exoplayer2.drm.e) this.c).t(listenerEntry.a, listenerEntry.b);
                return;
            default:
                Objects.requireNonNull((qh.a_2) this.b_3);
                return;
        }
    }
}
