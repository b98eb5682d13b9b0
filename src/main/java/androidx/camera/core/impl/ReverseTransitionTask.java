package androidx.camera.core.impl;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

/**
 * The app's posted splash-slide task (not part of CameraX).
 */
public final class ReverseTransitionTask implements Runnable {
    public final Object target;
    public final int kind;

    public ReverseTransitionTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // A slide back turns the image's transition back, as the slide away started it.
        Drawable drawable = ((ImageView) this.target).getDrawable();
        if (drawable instanceof TransitionDrawable) {
            ((TransitionDrawable) drawable).reverseTransition(100);
        }
    }
}
