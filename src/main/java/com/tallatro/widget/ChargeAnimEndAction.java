package com.tallatro.widget;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

// Lets the charge view finish its animation, or finishes the layout when there is no charge view.
public final class ChargeAnimEndAction extends Lambda implements Function0 {

    public final ChargeView chargeView;
    public final ChargeAnimLayout layout;

    public ChargeAnimEndAction(ChargeView chargeView, ChargeAnimLayout layout) {
        super(0);
        this.chargeView = chargeView;
        this.layout = layout;
    }

    @Override
    public final Object invoke() {
        ChargeView view = this.chargeView;
        if (view != null) {
            // With a charge view present, it only marks the charge view completed; the layout is
            // not finished here.
            view.completed = true;
        } else {
            // Without a charge view, the layout finishes now.
            ChargeAnimLayout.onAnimationFinished(this.layout);
        }
        return Unit.INSTANCE;
    }
}
