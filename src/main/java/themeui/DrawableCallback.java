/*
 * Glide request listener that observes loads without acting on them.
 */
package themeui;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.load.engine.GlideException;

public final class DrawableCallback implements RequestListener<Drawable> {
    @Override
    public final boolean onLoadFailed(@Nullable GlideException exception, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
        // Returning false leaves failure handling to Glide, so an error drawable set on the
        // request is still shown.
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable obj, Object model, com.bumptech.glide.request.target.Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) obj;
        // Returning false lets Glide set the loaded drawable on the target as usual.
        return false;
    }
}
