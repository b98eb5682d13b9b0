/*
 * Lottie view that plays the start frame range of its ChargeRanges once, with a ChargeLoopListener
 * attached for what follows; the ranges come either with a URL through setData or alongside a
 * preloaded composition through setChargeRanges. The completed flag is set from outside by the
 * level view's end action and cleared on every start, and endAction is stored for the layout and
 * cleared by release.
 */
package com.tallatro.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.tallatro.charge.data.model.ChargeRanges;

import animation.AnimatedView;

import app.charge3.ChargeErrorCallback;
import app.charge3.ChargeLoopListener;

import kotlin.jvm.functions.Function0;

import kotlin.Pair;
import kotlin.Unit;

public final class ChargeView extends LottieAnimationView implements AnimatedView<Pair<? extends String, ? extends ChargeRanges>> {

    public ChargeRanges chargeRanges;

    public Function0<Unit> endAction;
    public boolean completed;

    public void setData(Pair<? extends String, ? extends ChargeRanges> pair) {
        // A null pair is ignored, keeping the previous animation and ranges.
        if (pair != null) {
            setAnimationFromUrl(pair.getFirst());
            this.chargeRanges = pair.getSecond();
        }
    }

    public final Function0<Unit> getEndAction() {
        return this.endAction;
    }

    @Override
    public final void release() {
        stop();
        this.endAction = null;
    }

    public final void setChargeRanges(ChargeRanges ranges) {
        this.chargeRanges = ranges;
    }

    public final void setEndAction(Function0<Unit> endAction) {
        this.endAction = endAction;
    }

    // Plays the start range once.
    @Override
    public final void start() {
        // completed is cleared before the null check, so even a view without ranges resets it.
        this.completed = false;
        ChargeRanges chargeRanges = this.chargeRanges;
        if (chargeRanges == null) {
            return;
        }
        // Removing old listeners first keeps repeated starts from stacking one listener per call.
        reset();
        addAnimatorListener(new ChargeLoopListener(this, chargeRanges));
        setRange(chargeRanges.getStartRange().getFrom(), chargeRanges.getStartRange().getTo());
        setRepeatCount(0);
        playAnimation();
    }

    @Override
    public final void stop() {
        reset();
        // Listeners are removed before cancelling, so the loop listener hears nothing of the
        // cancellation.
        cancelAnimation();
    }

    /** Drops the listeners of the previous range. */
    public final void reset() {
        removeAllAnimatorListeners();
    }

    public final void setRange(int from, int to) {
        setMinAndMaxFrame(from, to);
    }

    public ChargeView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ChargeView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        setScaleType(ImageView.ScaleType.CENTER_CROP);
        setFailureListener(ChargeErrorCallback.instance);
    }
}
