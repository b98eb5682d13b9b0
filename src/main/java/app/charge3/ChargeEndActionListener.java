package app.charge3;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.tallatro.widget.ChargeView;

import im.a_2;

import yl.m_2;

public final class ChargeEndActionListener extends AnimatorListenerAdapter {
    public final ChargeView chargeView;

    public ChargeEndActionListener(ChargeView chargeView) {
        this.chargeView = chargeView;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        a_2<m_2> endAction = this.chargeView.getEndAction();
        // The end action is optional and is read when the animation ends, so one set later still
        // runs.
        if (endAction != null) {
            endAction.invoke();
        }
    }
}
