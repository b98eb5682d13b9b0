package androidx.camera.core.impl;

import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * The app's posted bottom-sheet setup (not part of CameraX).
 */
public final class FullHeightSheetTask implements Runnable {
    public final Object target;
    public final Object view;
    public final int kind;

    public FullHeightSheetTask(Object target, Object view, int kind) {
        this.target = target;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // WallpaperSetAsFragment: the sheet is transparent and opens at full screen height, as
        // the charge set-as sheet does. A parent without a sheet behaviour keeps the default look.
        try {
            View bottomSheet = (View) ((View) this.view).getParent();
            bottomSheet.setBackgroundColor(Color.TRANSPARENT);
            BottomSheetBehavior.from(bottomSheet).setPeekHeight(Resources.getSystem().getDisplayMetrics().heightPixels);
        } catch (Exception e) {
        }
    }
}
