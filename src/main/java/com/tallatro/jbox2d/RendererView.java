/*
 * Custom view that hands drawing and size changes to an attached PhysicsRenderer2 and keeps
 * redrawing every frame while running is true. Without a renderer nothing is drawn or resized, and
 * stop halts both the renderer and the redraw loop; nothing in this class sets running to true.
 */
package com.tallatro.jbox2d;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.CallSuper;

import app.elements.PhysicsRenderer2;

public abstract class RendererView extends View {

    public PhysicsRenderer2 renderer;

    public boolean running;

    public RendererView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public final PhysicsRenderer2 getRenderer() {
        return this.renderer;
    }

    public final boolean getRunning() {
        return this.running;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        PhysicsRenderer2 physicsRenderer2 = this.renderer;
        if (physicsRenderer2 != null) {
            physicsRenderer2.draw(canvas);
        }
        // Posting an invalidate for the next animation frame makes onDraw run again, so drawing
        // loops until stop clears running.
        if (this.running) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        PhysicsRenderer2 physicsRenderer2 = this.renderer;
        if (physicsRenderer2 == null) {
            return;
        }
        physicsRenderer2.onSizeChanged(width, height);
    }

    public final void setRenderer(PhysicsRenderer2 physicsRenderer2) {
        this.renderer = physicsRenderer2;
    }

    @CallSuper
    public final void stop() {
        PhysicsRenderer2 physicsRenderer2 = this.renderer;
        if (physicsRenderer2 != null) {
            physicsRenderer2.stop();
        }
        this.running = false;
    }
}
