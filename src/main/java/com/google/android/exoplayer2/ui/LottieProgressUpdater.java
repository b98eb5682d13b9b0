package com.google.android.exoplayer2.ui;

import android.animation.ValueAnimator;

import com.airbnb.lottie.LottieAnimationView;

/**
 * The app's animator update listener (not part of ExoPlayer).
 */
public final class LottieProgressUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final Object target;
    public final int kind;

    public LottieProgressUpdater(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // NumView: the animated battery fraction is the Lottie progress.
        ((LottieAnimationView) this.target).setProgress(((Float) animation.getAnimatedValue()).floatValue());
    }
}
