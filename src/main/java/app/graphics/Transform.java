/*
 * An immutable value of a translation and a rotation, with value equality and a readable string
 * form. equals compares the fields through boxed Float equality, so NaN equals NaN while 0.0 and
 * -0.0 differ. hashCode uses the same bit patterns, which keeps the two methods consistent.
 */
package app.graphics;

import logging.LogMessage;

import kotlin.jvm.internal.Intrinsics;

public final class Transform {
  public final float tx;
  public final float ty;
  public final float rotation;

  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof Transform)) {
      return false;
    } else {
      Transform o = (Transform) other;
      if (!Intrinsics.areEqual((Object) this.tx, o.tx)) {
        return false;
      } else if (!Intrinsics.areEqual((Object) this.ty, o.ty)) {
        return false;
      } else {
        return Intrinsics.areEqual((Object) this.rotation, o.rotation);
      }
    }
  }

  @Override
  public final int hashCode() {
    // Builds the hash as ((bits(tx) * 31) + bits(ty)) * 31 + bits(rotation), so swapping tx and ty
    // usually changes the hash.
    int result = Float.floatToIntBits(this.tx) * 31;
    result = (Float.floatToIntBits(this.ty) + result) * 31;
    return Float.floatToIntBits(this.rotation) + result;
  }

  public final String toString() {
    StringBuilder builder = LogMessage.newBuilder("Transform(tx=");
    builder.append(this.tx);
    builder.append(", ty=");
    builder.append(this.ty);
    builder.append(", rotation=");
    builder.append(this.rotation);
    builder.append(')');
    return builder.toString();
  }

  public Transform(float tx, float ty, float rotation) {
    this.tx = tx;
    this.ty = ty;
    this.rotation = rotation;
  }
}
