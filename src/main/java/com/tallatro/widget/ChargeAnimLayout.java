/*
 * Stacks up to three full-size layers, a background, a charge animation and a battery-level
 * animation, built from a ChargeResource, and plays them together. setData reuses existing child
 * views where it can and swaps in only layers that changed, then wires end actions: the level
 * view's marks the charge view completed, the charge view's calls onAnimationFinished, and with no
 * charge view the level view's calls it directly. That restarts everything in preview and
 * otherwise fades the layout out. play latches started, so data changes and reattachment restart
 * the layers, while detaching only stops them.
 */
package com.tallatro.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.google.gson.internal.b;
import com.tallatro.charge.data.model.BgContent;
import com.tallatro.charge.data.model.ChargeRanges;
import com.tallatro.charge.data.model.ChargeResource;

import java.util.Objects;

import animation.AnimatedView;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import kotlin.Pair;
import kotlin.Unit;

import tasks.ChargeAnimRunnable;

public class ChargeAnimLayout extends FrameLayout {

    public View background;

    public ChargeView chargeView;

    public NumView numView;

    public ChargeResource resource;

    public Function0<Unit> endAction;
    /**
     * Set once by play and never cleared in this class; setData and onAttachedToWindow restart the
     * layers while it is true.
     */
    public boolean started;
    /**
     * Passed to the background builder when a non-color background is made.
     */
    public float viewScale = 1.0f;

    public boolean preview;

    // In preview the animation restarts; otherwise the layout fades out.
    public static final void onAnimationFinished(ChargeAnimLayout layout) {
        if (layout.preview) {
            layout.start();
        } else {
            // Fades alpha to 0 over 1500 ms, then runs the end runnable built on this layout.
            layout.animate().withEndAction(new ChargeAnimRunnable(layout, 10)).alpha(0.0f).setDuration(1500L);
        }
    }

    public final void setData(ChargeResource chargeResource) {
        // An equal resource returns early, so repeated calls neither rebuild layers nor restart
        // them.
        if (Objects.equals(chargeResource, this.resource)) {
            return;
        }
        this.resource = chargeResource;
        Integer bgColor = chargeResource.getBgContent().getBgColor();
        NumView view = null;
        // A solid color replaces any background view, which is released and removed.
        if (bgColor != null) {
            setBackgroundColor(bgColor.intValue());
            releaseChild(this.background);
            this.background = null;
        } else {
            BgContent bgContent = chargeResource.getBgContent();
            Context context = getContext();
            View backgroundView = b.backgroundView(bgContent, context, this.background, this.viewScale);
            // Only when a different view instance comes back is the old one released and the new
            // one added full size.
            if (!Objects.equals(backgroundView, this.background)) {
                releaseChild(this.background);
                addView(backgroundView, createLayoutParams());
                this.background = backgroundView;
            }
        }
        Context context2 = getContext();
        ChargeView chargeView = this.chargeView;
        String chargeZip = chargeResource.getChargeAnimContent().getChargeZip();
        ChargeRanges chargeRanges = chargeResource.getChargeAnimContent().getChargeRanges();
        // The charge layer needs both a zip and ranges; an existing view is reused, and a
        // preloaded composition is used instead of loading the zip.
        if (chargeZip != null && chargeRanges != null) {
            if (chargeView == null) {
                chargeView = new ChargeView(context2, null, 0);
            }
            if (chargeResource.getChargeComposition() != null) {
                chargeView.setComposition(chargeResource.getChargeComposition());
                chargeView.setChargeRanges(chargeRanges);
            } else {
                chargeView.setData(new Pair<String, ChargeRanges>(chargeZip, chargeRanges));
            }
        } else {
            chargeView = null;
        }
        if (chargeView != null) {
            final class FinishAction extends Lambda implements Function0 {
                FinishAction() {
                    super(0);
                }

                @Override
                public final Object invoke() {
                    ChargeAnimLayout.onAnimationFinished(ChargeAnimLayout.this);
                    return Unit.INSTANCE;
                }
            }
            chargeView.setEndAction(new FinishAction());
            if (!Objects.equals(chargeView, this.chargeView)) {
                releaseChild(this.chargeView);
                addView(chargeView, createLayoutParams());
                this.chargeView = chargeView;
            }
        } else {
            releaseChild(this.chargeView);
            this.chargeView = null;
        }
        Context context3 = getContext();
        NumView numView = this.numView;
        String numZip = chargeResource.getChargeAnimContent().getNumZip();
        if (numZip != null) {
            view = numView == null ? new NumView(context3, null, 0) : numView;
            if (chargeResource.getNumComposition() != null) {
                view.setComposition(chargeResource.getNumComposition());
            } else {
                view.setData(numZip);
            }
        }
        if (view != null) {
            view.setPreview(this.preview);
            // The local chargeView is passed, so when there is no charge layer the level view's
            // end finishes the layout directly.
            view.setEndAction(new ChargeAnimEndAction(chargeView, this));
            if (!Objects.equals(view, this.numView)) {
                releaseChild(this.numView);
                addView(view, createLayoutParams());
                this.numView = view;
            }
        } else {
            releaseChild(this.numView);
            this.numView = null;
        }
        // Data swapped while playing starts the new layers at once.
        if (this.started) {
            start();
        }
    }

    public final FrameLayout.LayoutParams createLayoutParams() {
        // -1 is MATCH_PARENT for both width and height.
        return new FrameLayout.LayoutParams(-1, -1);
    }

    public final void start() {
        View view = this.background;
        if (view instanceof AnimatedView) {
            ((AnimatedView) view).start();
        }
        ChargeView chargeView = this.chargeView;
        if (chargeView != null) {
            chargeView.start();
        }
        NumView numView = this.numView;
        if (numView != null) {
            numView.start();
        }
    }

    public final void stop() {
        View view = this.background;
        if (view instanceof AnimatedView) {
            ((AnimatedView) view).stop();
        }
        ChargeView chargeView = this.chargeView;
        if (chargeView != null) {
            chargeView.stop();
        }
        NumView numView = this.numView;
        if (numView != null) {
            numView.stop();
        }
    }

    public void release() {
        // Unlike releaseChild, this removes every child first, then releases each layer and drops
        // all three references.
        removeAllViews();
        View view = this.background;
        if (view instanceof AnimatedView) {
            ((AnimatedView) view).release();
        }
        ChargeView chargeView = this.chargeView;
        if (chargeView != null) {
            chargeView.release();
        }
        NumView numView = this.numView;
        if (numView != null) {
            numView.release();
        }
        this.background = null;
        this.chargeView = null;
        this.numView = null;
    }

    public final void releaseChild(View view) {
        if (view instanceof AnimatedView) {
            ((AnimatedView) view).release();
        }
        // Null-tolerant, and removes the view only when this layout is its parent.
        if (view != null) {
            if (Objects.equals(view.getParent(), this)) {
                removeView(view);
            }
        }
    }

    public final void play() {
        if (this.started) {
            return;
        }
        this.started = true;
        // With no children yet, starting waits until setData adds layers, which starts them
        // because started is now true.
        if (getChildCount() > 0) {
            start();
        }
    }

    public ChargeAnimLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public ChargeAnimLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    public ChargeAnimLayout(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Kotlin default-argument constructor: bit 2 of mask replaces attributeSet with null, and
        // defStyleAttr is always 0; the two-argument constructor passes mask 4, so 4 & 2 is 0 and
        // its attributeSet is kept.
        this(context, (mask & 2) != 0 ? null : attributeSet, 0);
    }

    public final Function0<Unit> getEndAction() {
        return this.endAction;
    }

    public final float getViewScale() {
        return this.viewScale;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.started) {
            start();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        // Detaching stops the layers but leaves started set, so reattaching restarts them.
        stop();
        super.onDetachedFromWindow();
    }

    public final void setEndAction(Function0<Unit> endAction) {
        this.endAction = endAction;
    }

    public final void setPreview(boolean preview) {
        this.preview = preview;
    }

    public final void setViewScale(float viewScale) {
        this.viewScale = viewScale;
    }
}
