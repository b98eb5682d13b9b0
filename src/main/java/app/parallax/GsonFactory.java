/*
 * Zero-argument Kotlin function whose invoke builds a Gson with default settings;
 * ParallaxCallbacks passes its shared instance to a lazy delegate, so Gson is created on first
 * use.
 */
package app.parallax;

import com.google.gson.GsonBuilder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GsonFactory extends Lambda implements Function0 {
    public static final GsonFactory instance;

    static {
        instance = new GsonFactory();
    }

    public GsonFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new GsonBuilder().create();
    }
}
