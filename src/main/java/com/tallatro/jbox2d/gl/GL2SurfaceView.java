/*
 * GL surface view that, when constructed, asks for an OpenGL ES 2.0 context with 8-bit RGBA and no
 * depth or stencil buffer, and keeps that context across pause; the overrides only forward to
 * GLSurfaceView and make those setters final.
 */
package com.tallatro.jbox2d.gl;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

public class GL2SurfaceView extends GLSurfaceView {
    public GL2SurfaceView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // GLSurfaceView requires the context version and config chooser to be set before
        // setRenderer.
        setEGLContextClientVersion(2);
        setEGLConfigChooser(8, 8, 8, 8, 0, 0);
        setPreserveEGLContextOnPause(true);
    }

    @Override
    public final void setEGLConfigChooser(int redSize, int greenSize, int blueSize, int alphaSize, int depthSize, int stencilSize) {
        super.setEGLConfigChooser(redSize, greenSize, blueSize, alphaSize, depthSize, stencilSize);
    }

    @Override
    public final void setEGLContextClientVersion(int version) {
        super.setEGLContextClientVersion(version);
    }

    @Override
    public final void setRenderer(GLSurfaceView.Renderer renderer) {
        super.setRenderer(renderer);
    }
}
