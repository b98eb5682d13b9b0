/*
 * Hides the strip container when its animator ends or is cancelled, and clears the transforms the
 * animation applied. Unlike FunctionTransitionAnimatorListener, it applies these changes directly
 * in the callback instead of posting them. Translation, scale and alpha are reset while the
 * container is invisible, so the next time it is shown it starts from its plain look.
 */
package functionview;

import android.animation.Animator;
import android.view.View;

import com.bralerix.inputmethod.keyboard.ui.view.function.FunctionStripView;

public final class StripResetAnimatorListener implements Animator.AnimatorListener {
    public final FunctionStripView stripView;

    public StripResetAnimatorListener(FunctionStripView stripView) {
        this.stripView = stripView;
    }


    public final void onAnimationRepeat(Animator animator) {
    }

    public final void onAnimationStart(Animator animator) {
    }

    public final void onAnimationEnd(Animator animator) {
        // INVISIBLE keeps the container's layout space while hiding it.
        this.stripView.stripContainer.setVisibility(View.INVISIBLE);
        this.stripView.stripContainer.setTranslationX(0.0F);
        this.stripView.stripContainer.setScaleX(1.0F);
        this.stripView.stripContainer.setScaleY(1.0F);
        this.stripView.stripContainer.setAlpha(1.0F);
    }

    /**
     * Same reset as on end, so an interrupted animation leaves the container in the same state.
     */
    public final void onAnimationCancel(Animator animator) {
        this.stripView.stripContainer.setVisibility(View.INVISIBLE);
        this.stripView.stripContainer.setTranslationX(0.0F);
        this.stripView.stripContainer.setScaleX(1.0F);
        this.stripView.stripContainer.setScaleY(1.0F);
        this.stripView.stripContainer.setAlpha(1.0F);
    }

}
