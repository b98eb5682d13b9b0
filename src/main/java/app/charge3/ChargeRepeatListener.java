/*
 * On each repeat of the looping range, checks whether the view is marked completed. Once it is and
 * ranges are set, switches the view to play the end range one time, with ChargeEndActionListener
 * attached so the end action fires when it finishes.
 */
package app.charge3;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.tallatro.charge.data.model.ChargeRanges;
import com.tallatro.widget.ChargeView;

public final class ChargeRepeatListener extends AnimatorListenerAdapter {
    public final ChargeView chargeView;

    @Override
    public final void onAnimationRepeat(Animator animator) {
        ChargeView view = this.chargeView;
        // While completed is false, or chargeRanges is null, the loop keeps repeating unchanged.
        if (view.completed) {
            ChargeRanges chargeRanges = view.chargeRanges;
            if (chargeRanges != null) {
                this.chargeView.reset();
                this.chargeView.addAnimatorListener(new ChargeEndActionListener(this.chargeView));
                this.chargeView.setRange(chargeRanges.getEndRange().getFrom(), chargeRanges.getEndRange().getTo());
                // A repeat count of 0 plays the end range once, so onAnimationEnd fires afterward.
                this.chargeView.setRepeatCount(0);
                this.chargeView.playAnimation();
            }
        }
    }

    public ChargeRepeatListener(ChargeView chargeView) {
        this.chargeView = chargeView;
    }
}
