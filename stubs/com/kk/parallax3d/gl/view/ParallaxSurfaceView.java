/*
 * Stand-in for the outside 3D parallax renderer's view (com.kk.parallax3d.gl.view.ParallaxSurfaceView):
 * a GL ES 2 surface that is handed a Parallax and draws its background colour. The layered 3D drawing
 * of the real renderer is not rebuilt.
 */
package com.kk.parallax3d.gl.view;

import android.content.Context;
import android.graphics.Color;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import com.kk.parallax3d.model.Parallax;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class ParallaxSurfaceView extends GLSurfaceView implements GLSurfaceView.Renderer {
    private volatile Parallax parallax;

    public ParallaxSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEGLContextClientVersion(2);
        setPreserveEGLContextOnPause(true);
        setRenderer(this);
    }

    public void setParallax(Parallax parallax) {
        this.parallax = parallax;
    }

    public Parallax getParallax() {
        return parallax;
    }

    public void releaseSurface() {
        parallax = null;
        onDetachedFromWindow();
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        Parallax p = parallax;
        int color = Color.BLACK;
        try {
            if (p != null) color = Color.parseColor(p.getBgColor());
        } catch (IllegalArgumentException ignored) {
        }
        GLES20.glClearColor(Color.red(color) / 255f, Color.green(color) / 255f, Color.blue(color) / 255f, 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
    }
}
