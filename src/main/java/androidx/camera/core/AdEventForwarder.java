/*
 * Routes callbacks from many unrelated interfaces to one stored object, casting it to the type
 * each method expects. The caller picks the target to match the interface it will be called
 * through: a RewardedAdWrapper for paid events, an s_2 for apply, an AtomicReference for
 * attachCompleter, and so on. A mismatched target fails with a ClassCastException only when that
 * method runs. invoke ignores the target and uses only its listener argument.
 */
package androidx.camera.core;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.adevents.ResourceIndex;
import app.ads.RewardedAdWrapper;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.rewarded.RewardedAd;

import e4.a_2;
import e4.q_2;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.internal.Intrinsics;

import u3.s_2;

import vh.r_2;

import z3.y_2;

public final class AdEventForwarder implements CallbackToFutureAdapter.Resolver,
    v3.b.a_2,
    s_2.a_2,
    com.google.android.exoplayer2.util.ListenerSet.Event,
    a_2.d_2,
    com.google.android.exoplayer2.source.rtsp.b.a_2,
    b4.h_2.a_2,
    j7.a_2,
    OnPaidEventListener,
    r_2.b {

    /**
     * Untyped receiver shared by every method; nothing checks its type until an override casts it.
     */
    public final Object target;

    public AdEventForwarder(final Object target) {
        this.target = target;
    }

    @Override
    public final void c(Bundle bundle) {
        ((h7.a_2) target).a.c(bundle);
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        // Gathers the ad unit id and mediation adapter class name from the wrapper's rewarded ad,
        // then passes them with the wrapper's oid and the paid value to the shared static
        // callback.
        RewardedAdWrapper this$0 = (RewardedAdWrapper) target;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        String oid = this$0.oid;
        Intrinsics.checkNotNullExpressionValue(adValue, "adValue");
        RewardedAd rewardedAd = this$0.rewardedAd;
        String adUnitId = rewardedAd.getAdUnitId();
        Intrinsics.checkNotNullExpressionValue(adUnitId, "rewardedAd.adUnitId");
        String adapterName = this$0.rewardedAd.getResponseInfo().getMediationAdapterClassName();

        Intrinsics.checkNotNullParameter(oid, "oid");

        // With no callback registered, the paid event is dropped without error.
        kotlin.jvm.functions.Function5 hub = ResourceIndex.paidEventCallback;
        if (hub != null) {
            hub.invoke(oid, adValue, rewardedAd, adUnitId, adapterName);
        }
    }

    @Override
    public final void b(b4.h_2 command) {
        j5.b this$0 = (j5.b) target;
        j5.i_2 handler = (j5.i_2) command;

        // Holding the lock on b_3 keeps g(), the store at index h and the c() call together; h is
        // bumped by the store, so afterwards it names the next free slot.
        synchronized (this$0.b_3) {
            handler.g();
            this$0.f[this$0.h++] = handler;
            this$0.c();
        }
    }

    @Override
    public final long a(final long l) {
        return ((q_2) target).g(l);
    }

    @Override
    public final Object apply(final Object input) {

        s_2 this$0 = (s_2) target;
        SQLiteDatabase db = (SQLiteDatabase) input;

        // Deletes every row of log_event_dropped, then writes the value of b.a() into
        // last_metrics_upload_ms by appending it straight into the SQL text.
        db.compileStatement("DELETE FROM log_event_dropped").execute();
        db.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" +
            this$0.b.a()).execute();
        return null;
    }

    @Override
    public final void invoke(final Object listener) {
        ((y_2) listener).onDrmKeysLoaded();
    }

    /**
     * Calls g() on the target's i field; the null return exists only because the interface needs a
     * value.
     */
    @Override
    public final Object execute() {
        ((t3.l_2) target).i.g();
        return null;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return ImageCapture.o((AtomicReference<String>) target, completer);
    }
}
