/*
 * Animator listener paired with the collapse animation of the search container. At start it resets
 * the container to full width and no offset. At end or cancel it shows the clear and icon buttons
 * again and settles the container at contentScale, shifted so its left edge stays where it was.
 */
package functionview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.bralerix.inputmethod.keyboard.ui.view.function.JalbeNixView;

public final class SearchRestoreAnimatorListener extends AnimatorListenerAdapter {
    public final JalbeNixView view;

    public SearchRestoreAnimatorListener(JalbeNixView view) {
        this.view = view;
    }


    public final void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
        // Full width matches the collapse listener's first frame, where the value 0 gives f = 1.
        this.view.searchContainer.setScaleX(1.0F);
        this.view.searchContainer.setTranslationX(0.0F);
    }

    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        this.view.clearButton.setVisibility(View.VISIBLE);
        this.view.iconButton.setVisibility(View.VISIBLE);
        this.view.searchContainer.setScaleX(this.view.contentScale);
        float width = (float) this.view.contentWidth;
        // Example: width 400 and contentScale 0.885 give a shift of -(400 - 354) / 2 = -23, the
        // same offset the collapse frames reach.
        this.view.searchContainer.setTranslationX(-((float) (width - this.view.contentScale * width) / 2.0F));
    }

    /**
     * Cancel applies the same final state as end, so an interrupted collapse still leaves the
     * buttons visible and the container compact.
     */
    public final void onAnimationCancel(Animator animator) {
        super.onAnimationCancel(animator);
        this.view.clearButton.setVisibility(View.VISIBLE);
        this.view.iconButton.setVisibility(View.VISIBLE);
        this.view.searchContainer.setScaleX(this.view.contentScale);
        float width = (float) this.view.contentWidth;
        this.view.searchContainer.setTranslationX(-((float) (width - this.view.contentScale * width) / 2.0F));
    }
}
