package com.bralerix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.google.gson.internal.b;
import com.tallatro.charge.data.model.BgContent;

import java.util.Objects;

import animation.AnimatedView;

/**
 * Shows a wallpaper's background content: a plain colour, or the view made for its image, video,
 * gravity or parallax source (as the charge layout does for its background). started tells a list
 * whether the content's animation was already started.
 */
public class BgContentLayout extends FrameLayout {
    public View contentView;
    public boolean started;
    public float viewScale = 1.0f;

    public BgContentLayout(Context context) {
        this(context, null);
    }

    public BgContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewScale(float scale) {
        this.viewScale = scale;
    }

    public void setData(BgContent bgContent) {
        Integer bgColor = bgContent.getBgColor();
        if (bgColor != null) {
            setBackgroundColor(bgColor.intValue());
            clearContent();
            return;
        }
        View view = b.backgroundView(bgContent, getContext(), this.contentView, this.viewScale);
        if (!Objects.equals(view, this.contentView)) {
            clearContent();
            if (view != null) {
                addView(view, new FrameLayout.LayoutParams(-1, -1));
            }
            this.contentView = view;
        }
    }

    /** Releases the content view and removes it; the next setData starts afresh. */
    public void clearContent() {
        View view = this.contentView;
        if (view instanceof AnimatedView) {
            ((AnimatedView) view).release();
        }
        if (view != null && view.getParent() == this) {
            removeView(view);
        }
        this.contentView = null;
        this.started = false;
    }
}
