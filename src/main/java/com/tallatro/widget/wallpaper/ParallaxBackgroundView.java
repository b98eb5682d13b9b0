/*
 * Shows a parallax model as an animated background. setData only stores the model. start applies
 * it and resumes rendering, stop pauses, and release drops the model and frees the surface.
 * setData must come before start, or start does nothing.
 */
package com.tallatro.widget.wallpaper;

import android.content.Context;
import android.util.AttributeSet;

import com.kk.parallax3d.gl.view.ParallaxSurfaceView;
import com.kk.parallax3d.model.Parallax;

import animation.AnimatedView;

public final class ParallaxBackgroundView extends ParallaxSurfaceView implements AnimatedView<Parallax> {

    public Parallax parallax;

    public ParallaxBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setData(Parallax data) {
        parallax = data;
    }

    @Override
    public void start() {
        // The field is read once into a local so the null check and the use see the same value.
        Parallax p = parallax;
        if (p != null) {
            setParallax(p);
            onResume();
        }
    }

    @Override
    public void stop() {
        onPause();
    }

    @Override
    public void release() {
        // With the model cleared, a later start does nothing until setData supplies a new one.
        parallax = null;
        releaseSurface();
    }
}
