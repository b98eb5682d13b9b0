/*
 * Coroutine body that removes a charge-pack item from the JSON history file by key. It reads the
 * history with WelroLixFiles' shared Gson and file path, and starts from the empty history when
 * the read gives null. It then filters out entries matched by DeleteWelroLixKeyPredicate, writes
 * the result back and returns it. create copies the item into a fresh job, and invoke runs
 * invokeSuspend on that copy without suspending.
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

@DebugMetadata(c = "com.bralerix.data.source.local.WelroLixLocalDataSource$deleteFromChargePacksHistory$2", f = "WelroLixLocalDataSource.kt", l = {}, m = "invokeSuspend")
public final class DeleteWelroLixHistoryJob extends SuspendLambda implements Function2<Object, Object, Object> {
    // Only this item's key is used, to select which stored entries to remove.
    public final WelroLixItem item;

    public DeleteWelroLixHistoryJob(WelroLixItem item, Continuation<? super DeleteWelroLixHistoryJob> continuation) {
        super(2, (Continuation) continuation);
        this.item = item;
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DeleteWelroLixHistoryJob(item, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DeleteWelroLixHistoryJob) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    // Removes every entry with the item's key and returns the stored history, or an empty one on failure.
    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resume value carries a failure; otherwise that value is ignored.
        ResultKt.throwOnFailure(result);
        WelroLixHistory updatedHistory;
        try {
            File file = WelroLixFiles.historyFile();
            Gson gson = WelroLixFiles.gson;
            WelroLixHistory welroLixHistory = (WelroLixHistory) DensityUtils.readJson(gson, file, WelroLixHistory.class);
            if (welroLixHistory == null) {
                welroLixHistory = WelroLixHistory.Companion.getEMPTY();
            }
            // toMutableList builds a new list, so removal never touches the list held by the
            // history that was read.
            List<WelroLixItem> list = CollectionsKt.toMutableList(welroLixHistory.getItems());
            // Removes every match, so duplicates sharing the key go too. Example: keys [a, b, a]
            // with item key a leave [b].
            CollectionsKt.removeAll(list, new DeleteWelroLixKeyPredicate(item));
            updatedHistory = new WelroLixHistory(list);
            String jsonString = gson.toJson(updatedHistory);
            DensityUtils.writeText(file, jsonString);
        } catch (Exception e) {
            // Any read, parse or write exception gives the empty history, so callers see a failure
            // the same way as an empty file.
            updatedHistory = WelroLixHistory.Companion.getEMPTY();
        }
        return updatedHistory;
    }
}
