/*
 * Restarts its AnimatorSet whenever an animation it listens to ends; attached to that same set,
 * this loops it until its listeners are removed.
 */
package splash;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;

/**
 * Animator end listener to loop animations
 */
public final class AnimatorEndListener extends AnimatorListenerAdapter {
    public final AnimatorSet set;

    public AnimatorEndListener(AnimatorSet set) {
        super();
        this.set = set;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        set.start();
    }
}
