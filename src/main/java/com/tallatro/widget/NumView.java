/*
 * Lottie view whose progress is driven by its own 8-second ValueAnimator instead of Lottie
 * playback, rising from 30 points below the battery level to the level itself and invoking
 * endAction when it ends. The level comes from the sticky battery broadcast, or is fixed at 100 in
 * preview; stop detaches and cancels the animator so a cancelled run never reaches endAction.
 */
package com.tallatro.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.LottieProgressUpdater;

import animation.AnimatedView;

import app.charge3.NumViewErrorCallback;

import kotlin.jvm.functions.Function0;

import interpolator.RangeInterpolator;

import kotlin.Unit;

public final class NumView extends LottieAnimationView implements AnimatedView<String> {

    public Function0<Unit> endAction;

    public ValueAnimator animator;
    public boolean preview;

    public void setData(String str) {
        if (str != null) {
            setAnimationFromUrl(str);
        }
    }

    public final Function0<Unit> getEndAction() {
        return this.endAction;
    }

    @Override
    public final void release() {
        stop();
        // Dropping endAction after stopping means a released view calls back nothing.
        this.endAction = null;
    }

    public final void setEndAction(Function0<Unit> endAction) {
        this.endAction = endAction;
    }

    public final void setPreview(boolean preview) {
        this.preview = preview;
    }

    // Animates from 30 points below the battery level up to it; previews use a full battery.
    @Override
    public final void start() {
        boolean isPreview = this.preview;
        int level = 100;
        if (!isPreview) {
            Context applicationContext = getContext().getApplicationContext();
            // Registering a null receiver only returns the last sticky battery intent; nothing
            // stays registered.
            Intent registerReceiver = applicationContext.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
            // Integer percent: level 45 of scale 100 gives 45, level 3 of scale 5 gives 60; no
            // intent gives 0.
            Integer valueOf = registerReceiver == null ? null : Integer.valueOf((registerReceiver.getIntExtra("level", -1) * 100) / registerReceiver.getIntExtra("scale", -1));
            if (valueOf != null) {
                level = valueOf.intValue();
            } else {
                level = 0;
            }
        }
        // Level 45 animates 0.15 to 0.45; level 20 clamps its start of -10 to 0, giving 0 to 0.2;
        // level 0 gives 0 to the 0.008 floor.
        int startLevel = level - 30;
        float from = (startLevel < 0 ? 0 : startLevel) / 100.0f;
        float to = level / 100.0f;
        if (to < 0.008f) {
            to = 0.008f;
        }
        // Stopping first means a previous run's end listener cannot fire.
        stop();
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(from, to);
        this.animator = valueAnimator;
        valueAnimator.setDuration(8000L);
        valueAnimator.addUpdateListener(new LottieProgressUpdater(this, 1));
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(Animator animation) {
                Function0<Unit> endAction = NumView.this.getEndAction();
                if (endAction != null) {
                    endAction.invoke();
                }
            }
        });
        // The interpolator receives the same from and to bounds as the animator.
        valueAnimator.setInterpolator(new RangeInterpolator(from, to));
        valueAnimator.start();
    }

    @Override
    public final void stop() {
        ValueAnimator valueAnimator = this.animator;
        if (valueAnimator != null) {
            // ValueAnimator.cancel calls onAnimationEnd, so listeners are removed first to keep a
            // cancel from invoking endAction.
            valueAnimator.removeAllListeners();
        }
        ValueAnimator valueAnimator2 = this.animator;
        if (valueAnimator2 != null) {
            valueAnimator2.cancel();
        }
        this.animator = null;
    }

    public NumView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public NumView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        setScaleType(ImageView.ScaleType.CENTER_CROP);
        setFailureListener(NumViewErrorCallback.instance);
    }
}
