/*
 * Runs the ChargeView's end action, if it has one, once the single play of the end frame range
 * finishes; ChargeRepeatListener attaches this listener.
 */
package app.charge3;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.tallatro.widget.ChargeView;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ChargeEndActionListener extends AnimatorListenerAdapter {
    public final ChargeView chargeView;

    public ChargeEndActionListener(ChargeView chargeView) {
        this.chargeView = chargeView;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // When no end action is set, nothing happens.
        Function0<Unit> endAction = this.chargeView.getEndAction();
        if (endAction != null) {
            endAction.invoke();
        }
    }
}
