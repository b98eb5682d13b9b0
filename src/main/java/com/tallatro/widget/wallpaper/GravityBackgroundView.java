/*
 * Hosts a physics-scene background that takes its BoxElements through the AnimatedView contract
 * and tears down its renderer when released.
 */
package com.tallatro.widget.wallpaper;

import android.content.Context;
import android.util.AttributeSet;

import app.elements.PhysicsRenderer2;

import com.tallatro.jbox2d.BoxElements;
import com.tallatro.jbox2d.BoxRendererView;

import animation.AnimatedView;

public final class GravityBackgroundView extends BoxRendererView implements AnimatedView<BoxElements> {

    public GravityBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void release() {
        // The base view releases first, then the renderer is destroyed; a null renderer is
        // skipped.
        super.release();
        PhysicsRenderer2 renderer = getRenderer();
        if (renderer != null) {
            renderer.destroy();
        }
    }

    @Override
    public void setData(BoxElements data) {
        // Null data is ignored, so the elements set earlier stay in place.
        if (data != null) {
            setBoxElements(data);
        }
    }
}
