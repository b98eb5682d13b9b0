/*
 * Returns the function strip, word view and search view to their resting look once a transition
 * animator finishes or is cancelled. Both callbacks post the same reset to the strip view's
 * message queue instead of applying it inside the animator callback. Within that reset, the strip
 * container gets zero translation, unit scale and full alpha. The word view is hidden but keeps
 * its layout space, and the search view is made opaque. The strip view's onTransitionEnd is then
 * called last, so it sees the restored values.
 */
package functionview;

import android.animation.Animator;
import android.view.View;

import com.bralerix.inputmethod.keyboard.ui.view.function.JalbeNixView;
import com.bralerix.inputmethod.keyboard.ui.view.function.FunctionStripView;
import com.bralerix.inputmethod.keyboard.ui.view.function.FunctionWordView;

public final class FunctionTransitionAnimatorListener implements Animator.AnimatorListener {
    public final FunctionStripView stripView;
    public final FunctionWordView wordView;
    public final JalbeNixView searchView;

    /**
     * All three views must be non-null; each is dereferenced in the posted runnables.
     */
    public FunctionTransitionAnimatorListener(FunctionStripView stripView,
                                              FunctionWordView wordView, JalbeNixView searchView) {
        this.stripView = stripView;
        this.wordView = wordView;
        this.searchView = searchView;
    }


    public final void onAnimationRepeat(Animator animator) {
    }

    public final void onAnimationStart(Animator animator) {
    }

    /**
     * Posting defers the reset to a later pass of the strip view's UI thread, after the animator
     * has finished its current frame.
     */
    public final void onAnimationEnd(Animator animator) {
        this.stripView.post(new Runnable() {
            public final void run() {
                FunctionTransitionAnimatorListener.this.stripView.stripContainer.setTranslationX(0.0F);
                FunctionTransitionAnimatorListener.this.stripView.stripContainer.setScaleX(1.0F);
                FunctionTransitionAnimatorListener.this.stripView.stripContainer.setScaleY(1.0F);
                FunctionTransitionAnimatorListener.this.stripView.stripContainer.setAlpha(1.0F);
                // INVISIBLE rather than GONE keeps the word view's space in the layout.
                FunctionTransitionAnimatorListener.this.wordView.setVisibility(View.INVISIBLE);
                FunctionTransitionAnimatorListener.this.wordView.setTranslationX(0.0F);
                FunctionTransitionAnimatorListener.this.wordView.setAlpha(1.0F);
                FunctionTransitionAnimatorListener.this.searchView.setAlpha(1.0F);
                // Called after every property reset, so the strip's follow-up logic starts from
                // the neutral state.
                FunctionTransitionAnimatorListener.this.stripView.onTransitionEnd();
            }
        });
    }

    /**
     * For framework animators cancel() is followed by onAnimationEnd, so a cancelled transition
     * posts this reset twice and onTransitionEnd runs twice.
     */
    public final void onAnimationCancel(Animator animator) {
        this.stripView.post(new Runnable() {
            public final void run() {
                FunctionTransitionAnimatorListener.this.stripView.stripContainer.setTranslationX(0.0F);
                FunctionTransitionAnimatorListener.this.stripView.stripContainer.setScaleX(1.0F);
                FunctionTransitionAnimatorListener.this.stripView.stripContainer.setScaleY(1.0F);
                FunctionTransitionAnimatorListener.this.stripView.stripContainer.setAlpha(1.0F);
                FunctionTransitionAnimatorListener.this.wordView.setVisibility(View.INVISIBLE);
                FunctionTransitionAnimatorListener.this.wordView.setTranslationX(0.0F);
                FunctionTransitionAnimatorListener.this.wordView.setAlpha(1.0F);
                FunctionTransitionAnimatorListener.this.searchView.setAlpha(1.0F);
                FunctionTransitionAnimatorListener.this.stripView.onTransitionEnd();
            }
        });
    }

}
