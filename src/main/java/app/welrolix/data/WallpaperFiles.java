/*
 * Entry points for the wallpaper history. saveWallpaper and getWallpapers each run their job on
 * the IO dispatcher through withContext, and historyFile names the JSON file in the app files
 * directory that GetWallpapersJob reads.
 */
package app.welrolix.data;

import com.google.gson.Gson;
import com.bralerix.data.model.wallpaper.Wallpaper;
import com.bralerix.plugin.manager.App;

import java.io.File;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class WallpaperFiles {
    public static final WallpaperFiles instance = new WallpaperFiles();
    public static final Gson gson = new Gson();

    public static final Object saveWallpaper(Wallpaper wallpaper, Continuation<? super Unit> continuation) {
        Object result;
        result = BuildersKt.withContext(Dispatchers.getIO(), new SaveWallpaperJob(wallpaper, null), continuation);
        // withContext returns COROUTINE_SUSPENDED when it suspends, and that marker must be passed
        // up unchanged; any other result is replaced by Unit, since saving returns nothing.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public final Object getWallpapers(Continuation<? super List<Wallpaper>> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new GetWallpapersJob(null), continuation);
    }

    public static final File historyFile() {
        return new File(App.getContext().getFilesDir(), "history.json");
    }
}
