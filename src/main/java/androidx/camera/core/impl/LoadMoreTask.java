package androidx.camera.core.impl;

import com.bralerix.ui.result.WallpaperResultActivity;

/**
 * The app's posted paging task (not part of CameraX).
 */
public final class LoadMoreTask implements Runnable {
    public final Object target;
    public final int kind;

    public LoadMoreTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Wallpaper result list near its end: loads the next page.
        ((WallpaperResultActivity) this.target).getViewModel().loadMore();
    }
}
