/*
 * Coroutine body that records a charge-pack item as the most recent history entry. It reads the
 * history file through WelroLixFiles, removes entries with the same key using
 * SaveWelroLixKeyPredicate, inserts the item at index 0 and writes the JSON back.
 * WelroLixFiles.addToHistory also calls invokeSuspend directly on the caller's thread.
 */
package app.welrolix.data;

import utils.DensityUtils;

import com.google.gson.Gson;
import com.bralerix.data.model.charge.WelroLixItem;
import com.bralerix.data.model.charge.history.WelroLixHistory;

import java.io.File;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

@DebugMetadata(c = "com.bralerix.data.source.local.WelroLixLocalDataSource$saveToChargePacksHistory$2", f = "WelroLixLocalDataSource.kt", l = {}, m = "invokeSuspend")
public final class SaveWelroLixHistoryJob extends SuspendLambda implements Function2<Object, Object, Object> {
    // Captured for each job; create passes it on to every fresh copy.
    public final WelroLixItem item;

    public SaveWelroLixHistoryJob(WelroLixItem item, Continuation<? super SaveWelroLixHistoryJob> continuation) {
        super(2, (Continuation) continuation);
        this.item = item;
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SaveWelroLixHistoryJob(item, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SaveWelroLixHistoryJob) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    // Moves the item to the front of the stored history, dropping older entries with the same key.
    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        try {
            File file = WelroLixFiles.historyFile();
            Gson gson = WelroLixFiles.gson;
            WelroLixHistory welroLixHistory = (WelroLixHistory) DensityUtils.readJson(gson, file, WelroLixHistory.class);
            if (welroLixHistory == null) {
                // A null read starts from the empty history, so the first save writes a list
                // holding one item.
                welroLixHistory = WelroLixHistory.Companion.getEMPTY();
            }
            List<WelroLixItem> list = CollectionsKt.toMutableList(welroLixHistory.getItems());
            // Removing before inserting keeps keys unique. Example: stored [b, a, c], saving a
            // gives [a, b, c].
            CollectionsKt.removeAll(list, new SaveWelroLixKeyPredicate(item));
            list.add(0, item);
            String jsonString = gson.toJson(new WelroLixHistory(list));
            DensityUtils.writeText(file, jsonString);
        } catch (Exception e) {
        }
        // Read and write errors are swallowed and Unit is returned either way, so callers get no
        // sign of failure.
        return Unit.INSTANCE;
    }
}
