package com.google.gson.internal;

import android.graphics.Color;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Tasks;


/**
 * More of the app's shared static helpers under this short name (not part of Gson).
 */
public final class g_2 {

    /** Remote config fetch step: a finished fetch goes on as an empty result, to be activated next. */
    @SuppressWarnings("rawtypes")
    public static final SuccessContinuation THEN_ACTIVATE = response -> Tasks.forResult(null);

    /** A colour such as "#263238" as an int; null when absent or not a colour. */
    public static Integer parseColor(String color) {
        if (color == null || color.isEmpty()) {
            return null;
        }
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** The MD5 hash of text as lower-case hex. */
    public static String md5Hex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
    /** The try-out screens' background: the keyboard's own, drawn cropped to fill. */
    public static kotlin.Pair<android.graphics.drawable.Drawable, Boolean> defaultBackground(android.content.Context context) {
        return app.tryout.ThemeDrawablesKt.defaultDrawablePair(context);
    }

    /** Shows a background pair (drawable, whether it is an icon) in the view. */
    public static void showBackground(android.widget.ImageView view, kotlin.Pair<android.graphics.drawable.Drawable, Boolean> pair) {
        app.tryout.ThemeDrawablesKt.setImage(view, pair);
    }
}
