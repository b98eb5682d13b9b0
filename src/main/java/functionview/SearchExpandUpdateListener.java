/*
 * Per-frame update that widens the search container from contentScale back toward full width,
 * anchored at its left edge.
 */
package functionview;

import android.animation.ValueAnimator;

import com.bralerix.inputmethod.keyboard.ui.view.function.JalbeNixView;

public final class SearchExpandUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final JalbeNixView view;

    public SearchExpandUpdateListener(JalbeNixView view) {
        this.view = view;
    }


    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Object value = valueAnimator.getAnimatedValue();
        // Example: if contentScale is 0.885, value 0 gives f = 0.885 and value 1 gives f = 1.0,
        // the full width.
        float f = (Float) value * 0.115F + this.view.contentScale;
        float width = (float) this.view.contentWidth;
        this.view.searchContainer.setScaleX(f);
        // Same left-edge correction as the collapse listener; it is zero once f reaches 1.
        this.view.searchContainer.setTranslationX(-((float) (width - f * width) / 2.0F));
    }
}
