/*
 * Clips its children to a rounded rectangle through the view outline rather than by drawing; the
 * radius is fixed at construction as 8 dp in pixels.
 */
package com.bralerix.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

/** FrameLayout that clips its content to rounded corners (8 dp). */
public class RoundFrameLayout extends FrameLayout {
    public float radius;

    public RoundFrameLayout(Context context) {
        this(context, null);
    }

    public RoundFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 8 dp times the display density, e.g. 24 px at density 3; the outline provider reads this
        // field whenever the outline is rebuilt.
        this.radius = 8 * context.getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), RoundFrameLayout.this.radius);
            }
        });
        setClipToOutline(true);
    }
}
