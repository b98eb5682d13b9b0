/*
 * Per-frame update that shrinks the search container horizontally while keeping its left edge in
 * place.
 */
package functionview;

import android.animation.ValueAnimator;

import com.bralerix.inputmethod.keyboard.ui.view.function.JalbeNixView;

public final class SearchCollapseUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final JalbeNixView view;

    public SearchCollapseUpdateListener(JalbeNixView view) {
        this.view = view;
    }


    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Object value = valueAnimator.getAnimatedValue();
        // The animator must produce Float values or this cast fails. Example: value 1 gives f =
        // 0.885, and with width 400 the shift is -(400 - 354) / 2 = -23.
        float f = 1.0F - (Float) value * 0.115F;
        float width = (float) this.view.contentWidth;
        this.view.searchContainer.setScaleX(f);
        // With the default centred pivot, scaling pulls each edge in by (width - f*width)/2;
        // shifting left by that much restores the left edge.
        this.view.searchContainer.setTranslationX(-((float) (width - f * width) / 2.0F));
    }
}
