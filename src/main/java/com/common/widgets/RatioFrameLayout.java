/*
 * FrameLayout that, when ratio is positive and the width is constrained, replaces the height spec
 * with an exact height of width times ratio.
 */
package com.common.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** FrameLayout whose height follows its width times ratio (height / width); 0 leaves it free. */
public class RatioFrameLayout extends FrameLayout {
    public float ratio;

    public RatioFrameLayout(Context context) {
        this(context, null);
    }

    public RatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRatio(float ratio) {
        // Only a changed ratio triggers a new layout pass.
        if (this.ratio != ratio) {
            this.ratio = ratio;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With an UNSPECIFIED width there is nothing to scale from, so the incoming specs are
        // kept; otherwise, e.g. width 300 and ratio 0.5 give an exact height of 150.
        if (this.ratio > 0 && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.round(width * this.ratio), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
