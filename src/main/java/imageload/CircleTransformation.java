package imageload;

import android.content.Context;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

/** Glide transformation that crops an image to a circle (avatars). */
public final class CircleTransformation extends CircleCrop {
    public CircleTransformation(Context context) {
        super();
    }
}
