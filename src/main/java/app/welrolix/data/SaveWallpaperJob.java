/*
 * A Kotlin SuspendLambda that rewrites the wallpaper history file. create makes a fresh job bound
 * to a continuation, and invoke runs that copy. invokeSuspend then reads the file, filters it,
 * prepends the wallpaper and writes it back in one pass, with no suspension point.
 */
package app.welrolix.data;

import utils.DensityUtils;

import com.google.gson.Gson;
import com.bralerix.data.model.wallpaper.History;
import com.bralerix.data.model.wallpaper.Wallpaper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Body of WallpaperFiles.saveWallpaper: puts the wallpaper first in history.json, replacing an
 * older entry with the same key, so its state (unlocked, applied) is the one kept.
 */
public final class SaveWallpaperJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Wallpaper wallpaper;

    public SaveWallpaperJob(Wallpaper wallpaper, Continuation<? super SaveWallpaperJob> continuation) {
        super(2, (Continuation) continuation);
        this.wallpaper = wallpaper;
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> continuation) {
        return (Continuation) new SaveWallpaperJob(wallpaper, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SaveWallpaperJob) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any file work starts.
        ResultKt.throwOnFailure(result);
        try {
            File file = WallpaperFiles.historyFile();
            Gson gson = WallpaperFiles.gson;
            History history = (History) DensityUtils.readJson(gson, file, History.class);
            List<Wallpaper> list = new ArrayList<>();
            // A null history or a null list counts as empty, so the first save writes a history
            // with one entry.
            if (history != null && history.getWallpapers() != null) {
                for (Wallpaper saved : history.getWallpapers()) {
                    // Example with saved keys [a, b, c] and new key b: the list becomes [a, c],
                    // and the prepend then makes it [b, a, c].
                    if (!saved.getKey().equals(wallpaper.getKey())) list.add(saved);
                }
            }
            list.add(0, wallpaper);
            // The whole file is rewritten. Any exception in reading or writing is swallowed, and
            // the job still returns Unit.
            DensityUtils.writeText(file, gson.toJson(new History(list)));
        } catch (Exception e) {
        }
        return Unit.INSTANCE;
    }
}
