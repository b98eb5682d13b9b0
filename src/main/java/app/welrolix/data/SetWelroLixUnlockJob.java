/*
 * Coroutine body that saves an unlock state as JSON to the file GetWelroLixUnlockJob reads, using
 * WelroLixFiles' shared Gson. Each run overwrites the whole file with the captured value; create
 * copies that value into a fresh job, and invoke runs invokeSuspend on it directly.
 */
package app.welrolix.data;

import utils.DensityUtils;

import com.bralerix.data.model.charge.unlock.WelroLixUnlock;
import com.bralerix.plugin.manager.App;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

@DebugMetadata(c = "com.bralerix.data.source.local.WelroLixLocalDataSource$setWelroLixUnlock$2", f = "WelroLixLocalDataSource.kt", l = {}, m = "invokeSuspend")
public final class SetWelroLixUnlockJob extends SuspendLambda implements Function2<Object, Object, Object> {
    // The state written on each run; the whole object replaces whatever the file held.
    public final WelroLixUnlock unlock;

    public SetWelroLixUnlockJob(WelroLixUnlock unlock, Continuation<? super SetWelroLixUnlockJob> continuation) {
        super(2, (Continuation) continuation);
        this.unlock = unlock;
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SetWelroLixUnlockJob(unlock, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SetWelroLixUnlockJob) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        try {
            // The file name must match the one GetWelroLixUnlockJob reads.
            File dirFile = new File(App.getContext().getFilesDir(), "charge_pack_unlock.json");
            // Serialised before writing begins, so a serialisation error leaves the old file in
            // place.
            String jsonString = WelroLixFiles.gson.toJson(unlock);
            DensityUtils.writeText(dirFile, jsonString);
        } catch (Exception e) {
        }
        // Failures are swallowed and Unit is returned either way, so the caller cannot tell
        // whether the write happened.
        return Unit.INSTANCE;
    }
}
