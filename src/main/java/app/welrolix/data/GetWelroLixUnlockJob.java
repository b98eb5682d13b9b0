/*
 * Coroutine body that reads the charge-pack unlock state from a JSON file in the app files
 * directory with WelroLixFiles' Gson, and returns the empty unlock when nothing is read. It pairs
 * with SetWelroLixUnlockJob, which writes the same file; invoke runs a fresh job directly without
 * suspending.
 */
package app.welrolix.data;

import utils.DensityUtils;

import com.google.gson.Gson;
import com.bralerix.data.model.charge.unlock.WelroLixUnlock;
import com.bralerix.plugin.manager.App;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

@DebugMetadata(c = "com.bralerix.data.source.local.WelroLixLocalDataSource$getWelroLixUnlock$2", f = "WelroLixLocalDataSource.kt", l = {}, m = "invokeSuspend")
public final class GetWelroLixUnlockJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public GetWelroLixUnlockJob(Continuation<? super GetWelroLixUnlockJob> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new GetWelroLixUnlockJob((Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Ignores the scope and calls invokeSuspend on a new job; the continuation is only stored
        // by the constructor.
        return new GetWelroLixUnlockJob((Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Gson gson = WelroLixFiles.gson;
        // The file name must match the one SetWelroLixUnlockJob writes. Nothing here catches a
        // failure while reading.
        WelroLixUnlock unlock = (WelroLixUnlock) DensityUtils.readJson(gson,
                new File(App.getContext().getFilesDir(), "charge_pack_unlock.json"), WelroLixUnlock.class);
        // A null read is replaced by the empty unlock before returning, so callers need no null
        // check on the read result.
        return unlock == null ? WelroLixUnlock.Companion.getEMPTY() : unlock;
    }
}
