package themeui;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import m1.g_2;

import z0.r_2;

/**
 * Both the failure and the success callback do nothing with what they receive.
 */
public final class DrawableCallback implements g_2<Drawable> {
    @Override
    public final void a(@Nullable r_2 exception) {
    }

    @Override
    public final void b(Object obj) {
        Drawable drawable = (Drawable) obj;
    }
}
