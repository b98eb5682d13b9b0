/*
 * Once the current animation ends, this restarts the ChargeView on the loop frame range from the
 * given ranges. It attaches a ChargeRepeatListener, so every repetition of the loop can check
 * whether charging has completed.
 */
package app.charge3;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.tallatro.charge.data.model.ChargeRanges;
import com.tallatro.widget.ChargeView;

public final class ChargeLoopListener extends AnimatorListenerAdapter {
    public final ChargeView chargeView;
    public final ChargeRanges ranges;

    public ChargeLoopListener(ChargeView chargeView, ChargeRanges chargeRanges) {
        this.chargeView = chargeView;
        this.ranges = chargeRanges;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        ChargeView view = this.chargeView;
        ChargeRanges chargeRanges = this.ranges;
        view.reset();
        // The repeat listener is added before playback starts, so it sees the first repeat.
        view.addAnimatorListener(new ChargeRepeatListener(view));
        view.setRange(chargeRanges.getLoopRange().getFrom(), chargeRanges.getLoopRange().getTo());
        // Loop indefinitely until the repeat listener switches to the end range.
        view.setRepeatCount(-1);
        view.playAnimation();
    }
}
