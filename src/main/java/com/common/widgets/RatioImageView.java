/*
 * Keeps the view's height tied to its width: setRatio stores the factor and requests a new layout
 * only when it changes, and onMeasure then swaps the height spec for an exact one.
 */
package com.common.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** Image view whose height follows its width times ratio (height / width); 0 leaves it free. */
public class RatioImageView extends AppCompatImageView {
    public float ratio;

    public RatioImageView(Context context) {
        this(context, null);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRatio(float ratio) {
        if (this.ratio != ratio) {
            this.ratio = ratio;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A zero or negative ratio, or an unspecified width that has no usable size, leaves the
        // parent's height spec unchanged.
        if (this.ratio > 0 && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // For example, a width of 400 px and a ratio of 0.5625 give an exact height of 225 px.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.round(width * this.ratio), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
