/*
 * Coroutine body that loads the saved wallpaper list from WallpaperFiles' history file, parsing it
 * with WallpaperFiles' Gson into a History and returning its wallpapers. invoke creates a fresh
 * job and runs it at once; WallpaperFiles.getWallpapers runs it on the IO dispatcher.
 */
package app.welrolix.data;

import utils.DensityUtils;

import com.bralerix.data.model.wallpaper.History;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bralerix.data.source.local.WallpapersLocalDataSource$getWallpapers$2", f = "WallpapersLocalDataSource.kt", l = {}, m = "invokeSuspend")
public final class GetWallpapersJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public GetWallpapersJob(Continuation<? super GetWallpapersJob> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> continuation) {
        return (Continuation) new GetWallpapersJob((Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope argument is ignored; each call builds a new job and runs it without
        // suspending.
        return new GetWallpapersJob((Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    // Reads the wallpaper history; a missing, empty or unreadable file yields an empty list.
    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        try {
            File file = WallpaperFiles.historyFile();
            // Checked first so that a file never written returns the empty list without a read
            // attempt.
            if (!file.exists()) {
                return EmptyList.INSTANCE;
            }
            String json = DensityUtils.readText(file);
            // Zero-length text is treated as no history and is never handed to Gson.
            return json.length() == 0 ? EmptyList.INSTANCE :
                    WallpaperFiles.gson.fromJson(json, History.class).getWallpapers();
        } catch (Exception e) {
            return EmptyList.INSTANCE;
        }
    }
}
