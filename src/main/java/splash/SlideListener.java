/*
 * Drives image drawable effects at the start of each slide animation. A slide that starts from 0,
 * which is the slide out, starts a 100 ms transition if the drawable is a TransitionDrawable. A
 * slide back posts a reverse-transition task on the fragment's handler after 233 ms. Because that
 * task goes through the handler, the fragment's clearing of handler callbacks also cancels it.
 */
package splash;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

import androidx.camera.core.impl.ReverseTransitionTask;

/**
 * Listener for slide animations
 */
public final class SlideListener extends AnimatorListenerAdapter {
    public final float from;
    public static final int ZERO = 0;
    public final ImageView view;
    public final SplashFragment fragment;

    public SlideListener(float from, ImageView view, SplashFragment fragment) {
        super();
        this.from = from;
        this.view = view;
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        // from is the animator's start value, so exact equality with 0 reliably selects the slides
        // that start at rest.
        if (from == ZERO) {
            Drawable background = view.getDrawable();
            if (background instanceof TransitionDrawable) {
                ((TransitionDrawable) background).startTransition(100);
            }
        } else {
            fragment.handler.postDelayed(
                    new ReverseTransitionTask(view, 8),
                    233);
        }
    }
}
