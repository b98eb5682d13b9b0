/*
 * Draws video frames from an ExoPlayer onto a GL surface. setPlayer and onSurfaceCreated each hand
 * the player a Surface built on a SurfaceTexture, whichever runs second doing the handover, so the
 * order of the two calls does not matter. The SurfaceTexture's frame callback only raises
 * frameAvailable. onDrawFrame, on the GL thread, then latches the newest frame into the external
 * texture and draws one full-screen quad. Video size changes rebuild the scale matrix through
 * updateViewport, which onDrawFrame sends to the shader as uMatrix.
 */
package video;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.view.Surface;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.video.VideoSize;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import app.graphics.PlayerBufferHolder;
import shader.ShaderProgram;

/**
 * Draws the player's video frames, through an external OES texture, onto the whole surface,
 * cropped to keep the video's aspect.
 */
public final class VideoRenderer implements GLSurfaceView.Renderer, SurfaceTexture.OnFrameAvailableListener {
    /**
     * uMatrix scales the quad's clip-space corners for cropping, and uTexMatrix maps the quad's
     * 0..1 coordinates into the frame, using the matrix the SurfaceTexture reports.
     */
    private static final String VERTEX = "uniform mat4 uMatrix;uniform mat4 uTexMatrix;attribute vec4 aPos;"
            + "attribute vec4 aTex;varying vec2 vTex;"
            + "void main(){gl_Position=uMatrix*aPos;vTex=(uTexMatrix*aTex).xy;}";
    /**
     * Frames from a SurfaceTexture live in an external OES texture, which needs this extension and
     * a samplerExternalOES instead of sampler2D.
     */
    private static final String FRAGMENT = "#extension GL_OES_EGL_image_external : require\n"
            + "precision mediump float;uniform samplerExternalOES uTex;varying vec2 vTex;"
            + "void main(){gl_FragColor=texture2D(uTex,vTex);}";

    public final Context context;
    /**
     * Surface size in pixels; updateViewport treats zero as unknown and then leaves the quad
     * unscaled.
     */
    public int width;
    public int height;
    /**
     * Last size reported by the player's onVideoSizeChanged; zero until the first report.
     */
    public int videoWidth;
    public int videoHeight;
    public ExoPlayer player;
    private ShaderProgram program;
    private SurfaceTexture surfaceTexture;
    private Surface surface;
    /**
     * Written under the object's lock by onFrameAvailable and read and cleared under the same lock
     * in onDrawFrame, so no frame signal is lost between the two threads.
     */
    private boolean frameAvailable;
    private final float[] matrix = new float[16];
    /**
     * Starts as identity so a draw before the first frame has a valid texture transform;
     * afterwards it holds the latest frame's transform.
     */
    private final float[] texMatrix = new float[16];
    // x, y, u, v for each corner of a triangle strip
    private final PlayerBufferHolder vertices = new PlayerBufferHolder(new float[]{
            -1f, -1f, 0f, 0f,
            1f, -1f, 1f, 0f,
            -1f, 1f, 0f, 1f,
            1f, 1f, 1f, 1f});

    public VideoRenderer(Context context) {
        this.context = context;
        Matrix.setIdentityM(matrix, 0);
        Matrix.setIdentityM(texMatrix, 0);
    }

    public void setPlayer(ExoPlayer player) {
        this.player = player;
        // Every size change recomputes the crop, so a stream that changes resolution stays filled.
        player.addListener(new Player.Listener() {
            @Override
            public void onVideoSizeChanged(VideoSize videoSize) {
                videoWidth = videoSize.width;
                videoHeight = videoSize.height;
                updateViewport();
            }
        });
        // If the GL surface already exists, hand its Surface over now; otherwise onSurfaceCreated
        // does it once created.
        if (surface != null) player.setVideoSurface(surface);
    }

    /** Scales the picture so the video fills the surface, cropping the longer side. */
    public void updateViewport() {
        // Reset first so an early return leaves an unscaled quad rather than a stale crop.
        Matrix.setIdentityM(matrix, 0);
        if (width == 0 || height == 0 || videoWidth == 0 || videoHeight == 0) return;
        float surfaceAspect = (float) width / height;
        float videoAspect = (float) videoWidth / videoHeight;
        // Scaling the quad past clip space pushes the overflow off screen. Example: surface
        // 1080x1920 (aspect 0.5625) and video 1920x1080 (1.778) take this branch, so x is scaled
        // by 1.778/0.5625 ≈ 3.16 and the left and right sides are cut.
        if (videoAspect > surfaceAspect) {
            Matrix.scaleM(matrix, 0, videoAspect / surfaceAspect, 1f, 1f);
        } else {
            // Example: video 720x1280 (0.5625) on a 1080x1080 surface (1.0) scales y by 1.0/0.5625
            // ≈ 1.78, cutting the top and bottom.
            Matrix.scaleM(matrix, 0, 1f, surfaceAspect / videoAspect, 1f);
        }
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // A new GL context loses every earlier GL object, so the program and texture are rebuilt
        // on each call.
        program = new ShaderProgram(VERTEX, FRAGMENT);
        int[] ids = new int[1];
        GLES20.glGenTextures(1, ids, 0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, ids[0]);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        // The old pair is kept aside so the player is switched to the new Surface before the old
        // one is released.
        SurfaceTexture oldTexture = surfaceTexture;
        Surface oldSurface = surface;
        surfaceTexture = new SurfaceTexture(ids[0]);
        surfaceTexture.setOnFrameAvailableListener(this);
        surface = new Surface(surfaceTexture);
        if (player != null) player.setVideoSurface(surface);
        if (oldSurface != null) oldSurface.release();
        if (oldTexture != null) oldTexture.release();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        synchronized (this) {
            if (frameAvailable) {
                // updateTexImage must run on the thread that owns the GL context, which is why the
                // flag is polled here.
                surfaceTexture.updateTexImage();
                surfaceTexture.getTransformMatrix(texMatrix);
                frameAvailable = false;
            }
        }
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        program.use();
        GLES20.glUniformMatrix4fv(program.uniform("uMatrix"), 1, false, matrix, 0);
        GLES20.glUniformMatrix4fv(program.uniform("uTexMatrix"), 1, false, texMatrix, 0);
        // 0 and 2 are where x,y and u,v start within each four-float corner of vertices.
        vertices.bindAttribute(0, program.attribute("aPos"));
        vertices.bindAttribute(2, program.attribute("aTex"));
        // The four corners form two triangles that cover the quad.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }

    @Override
    public synchronized void onFrameAvailable(SurfaceTexture surfaceTexture) {
        frameAvailable = true;
    }
}
