/*
 * Holds a single source object that is either a direct float buffer of vertex data or an Android
 * Context, depending on the constructor used. createPlayer casts source to Context to build a
 * muted, looping ExoPlayer with its audio renderers disabled. bindAttribute casts source to
 * FloatBuffer to point a GL vertex attribute at it. Calling the method that does not match the
 * constructor fails with a ClassCastException.
 */
package app.graphics;

import android.content.Context;
import android.opengl.GLES20;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerBufferHolder {
  public final Object source;

  public PlayerBufferHolder(float[] data) {
    // The buffer is direct and in native byte order so GL can read it from native memory; it needs
    // data.length * 4 bytes. After the put, its position is left at the end, which bindAttribute
    // overrides.
    source = ByteBuffer.allocateDirect(data.length * (Float.SIZE / Byte.SIZE)).order(
        ByteOrder.nativeOrder()).asFloatBuffer().put(data);
  }

  public PlayerBufferHolder(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    source = context;
  }

  public final SimpleExoPlayer createPlayer() {
    DefaultTrackSelector trackSelector = new DefaultTrackSelector((Context) source);
    SimpleExoPlayer player = new SimpleExoPlayer.Builder((Context) source).setTrackSelector(trackSelector).build();
    player.setVolume(0.0F);
    int n = player.getRendererCount();

    int rendererIndex;
    // Each pass rebuilds the parameters from the current ones, so a disable set on an earlier
    // audio renderer is kept when a later one is disabled.
    for (rendererIndex = 0; rendererIndex < n; ++rendererIndex) {
      if (player.getRendererType(rendererIndex) == C.TRACK_TYPE_AUDIO) {
        DefaultTrackSelector.Parameters.Builder parameters = trackSelector.getParameters().buildUpon();
        parameters.setRendererDisabled(rendererIndex, true);

        trackSelector.setParameters(parameters);
      }
    }

    // Mode 1 is ExoPlayer's repeat-one mode, so the current item loops.
    player.setRepeatMode(1);
    player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
    return player;
  }

  public final void bindAttribute(int offset, int attrPositionPointer) {
    ((Buffer) (FloatBuffer) source).position(offset);
    int FLOAT_SIZE_BYTES = 4;
    // Each vertex spans 4 floats (16 bytes) and 2 of them are read. For example, offset 2 reads
    // floats 2 and 3 of every vertex.
    int STRIDE =
        (FLOAT_SIZE_BYTES * 4);
    // GL takes the buffer from its current position, which is why the offset is set on the buffer
    // before this call.
    GLES20.glVertexAttribPointer(attrPositionPointer, 2, GLES20.GL_FLOAT, false, STRIDE,
        ((FloatBuffer) source));
    GLES20.glEnableVertexAttribArray(attrPositionPointer);
    ((Buffer) (FloatBuffer) source).position(0);
  }
}
