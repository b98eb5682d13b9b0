/*
 * Coroutine body that reads the charge-pack history from WelroLixFiles' history file with its
 * shared Gson and returns it, using the empty history when the read gives null. invoke builds a
 * fresh job and runs invokeSuspend directly, so the read happens on whatever thread the caller's
 * context provides.
 */
package app.welrolix.data;

import utils.DensityUtils;

import com.google.gson.Gson;
import com.bralerix.data.model.charge.history.WelroLixHistory;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

@DebugMetadata(c = "com.bralerix.data.source.local.WelroLixLocalDataSource$getChargePacksHistory$2", f = "WelroLixLocalDataSource.kt", l = {}, m = "invokeSuspend")
public final class GetChargePacksHistoryJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public GetChargePacksHistoryJob(Continuation<? super GetChargePacksHistoryJob> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new GetChargePacksHistoryJob((Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return new GetChargePacksHistoryJob((Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failed resume value before any file access.
        ResultKt.throwOnFailure(result);
        Gson gson = WelroLixFiles.gson;
        // No exception from the read or parse is caught here; it propagates to the caller.
        WelroLixHistory history = (WelroLixHistory) DensityUtils.readJson(gson, WelroLixFiles.historyFile(), WelroLixHistory.class);
        return history == null ? WelroLixHistory.Companion.getEMPTY() : history;
    }
}
