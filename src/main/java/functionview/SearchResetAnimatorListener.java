/*
 * Animator listener paired with the expand animation of the search container. At start it hides
 * the clear and icon buttons and sets the container to the compact contentScale without any
 * offset. At end or cancel it restores full width.
 */
package functionview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.bralerix.inputmethod.keyboard.ui.view.function.JalbeNixView;

public final class SearchResetAnimatorListener extends AnimatorListenerAdapter {
    public final JalbeNixView view;

    public SearchResetAnimatorListener(JalbeNixView view) {
        this.view = view;
    }


    public final void onAnimationCancel(Animator animator) {
        super.onAnimationCancel(animator);
        this.view.searchContainer.setScaleX(1.0F);
        this.view.searchContainer.setTranslationX(0.0F);
    }

    public final void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
        this.view.clearButton.setVisibility(View.GONE);
        this.view.iconButton.setVisibility(View.GONE);
        // Starts from contentScale so the first expand frame, which also yields contentScale, does
        // not jump.
        this.view.searchContainer.setScaleX(this.view.contentScale);
        this.view.searchContainer.setTranslationX(0.0F);
    }

    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // End and cancel both leave scale 1 and no translation, matching the last expand frame.
        this.view.searchContainer.setScaleX(1.0F);
        this.view.searchContainer.setTranslationX(0.0F);
    }
}
