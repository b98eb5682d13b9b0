package app.graphics;

import android.content.Context;
import android.opengl.GLES20;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import kotlin.jvm.internal.Intrinsics;

import y3.b1_2;

public final class PlayerBufferHolder {
  /**
   * Holds a FloatBuffer or a Context, depending on the constructor; createPlayer needs the Context
   * and bindAttribute the FloatBuffer, and the wrong one throws ClassCastException.
   */
  public final Object source;

  public PlayerBufferHolder(float[] data) {
    // Direct, native-order buffer of 4 bytes per float, so 16 floats take 64 bytes; put leaves the
    // position at the end.
    source = ByteBuffer.allocateDirect(data.length * (Float.SIZE / Byte.SIZE)).order(
        ByteOrder.nativeOrder()).asFloatBuffer().put(data);
  }

  public PlayerBufferHolder(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    source = context;
  }

  public final b1_2 createPlayer() {
    DefaultTrackSelector trackSelector = new DefaultTrackSelector((Context) source);
    b1_2.a_2 _player = new b1_2.a_2(((Context) source));
    v5.a_2.d(!_player.s);
    _player.d = trackSelector;
    v5.a_2.d(!_player.s);
    _player.s = true;

    b1_2 player = new b1_2(_player);
    player.P(0.0F);
    player.S();
    int n = player.d.d.length;

    int rendererIndex;
    // Parameters are rebuilt from the selector's current ones each time, so changes for earlier
    // renderers are kept.
    for (rendererIndex = 0; rendererIndex < n; ++rendererIndex) {
      player.S();
      if (player.d.d[rendererIndex].getTrackType() == 1) {
        DefaultTrackSelector.Parameters.Builder parameters = trackSelector.getParameters().buildUpon();
        parameters.setRendererDisabled(rendererIndex, true);

        trackSelector.setParameters(parameters);
      }
    }

    player.setRepeatMode(1);
    player.S();
    player.z = 2;
    player.L(2, 4, 2);
    return player;
  }

  public final void bindAttribute(int offset, int attrPositionPointer) {
    ((Buffer) (FloatBuffer) source).position(offset);
    int FLOAT_SIZE_BYTES = 4;
    // Each vertex spans 4 floats (16 bytes) and each attribute reads 2 of them; offset 2 reads
    // floats 2 and 3 of every vertex.
    int STRIDE =
        (FLOAT_SIZE_BYTES * 4);
    GLES20.glVertexAttribPointer(attrPositionPointer, 2, GLES20.GL_FLOAT, false, STRIDE,
        ((FloatBuffer) source));
    GLES20.glEnableVertexAttribArray(attrPositionPointer);
    ((Buffer) (FloatBuffer) source).position(0);
  }
}
