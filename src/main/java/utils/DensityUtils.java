package utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.RenderEffect;
import android.graphics.Shader;
import android.os.Build;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.ikeyboard.theme.blue.paris.butterfly.R;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import expiry.ExpiryPolicy;
import strategies.PriorityLoadStrategy;

/**
 * Small shared helpers: dp to pixels, the screens' background image, list building, JSON/text
 * files, a name hash and the second ad load policy.
 */
public final class DensityUtils {
    /** Ad load policy type 1: priority order with no time limit on the wait. */
    public static final ExpiryPolicy alternatePolicy = new PriorityLoadStrategy(0L);

    private DensityUtils() {
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    /** Shows the app's background picture in imageView, cropped to fill it. */
    public static void loadBackground(Activity activity, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageDrawable(activity.getDrawable(R.drawable.keyboard_background));
    }

    public static void adjustBackground(Activity activity, ImageView imageView) {
        loadBackground(activity, imageView);
    }

    /** The background picture, blurred where the platform can blur views. */
    public static void applyBlur(Activity activity, ImageView imageView) {
        loadBackground(activity, imageView);
        if (Build.VERSION.SDK_INT >= 31) {
            imageView.setRenderEffect(RenderEffect.createBlurEffect(25f, 25f, Shader.TileMode.CLAMP));
        }
    }

    public static <T> List<T> listOf(T[] items) {
        return items.length > 0 ? Collections.unmodifiableList(Arrays.asList(items)) : Collections.<T>emptyList();
    }

    public static <T> List<T> singletonList(T item) {
        return Collections.singletonList(item);
    }

    public static void throwCountOverflow() {
        throw new ArithmeticException("Count overflow has happened.");
    }

    /** MD5 of text as 32 hex digits, used for file names. */
    public static String hash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return String.valueOf(text.hashCode());
        }
    }

    public static String readText(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void writeText(File file, String text) {
        try {
            Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The file's JSON as type, or null when the file is missing or empty. */
    public static <T> T readJson(Gson gson, File file, Class<T> type) {
        if (!file.exists()) {
            return null;
        }
        String text = readText(file);
        return text.length() == 0 ? null : gson.fromJson(text, type);
    }
}
