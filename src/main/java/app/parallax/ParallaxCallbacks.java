/*
 * Static holder for one parallax-change listener, a Gson built on first access through
 * GsonFactory, and a plain lock object.
 */
package app.parallax;

import com.kk.parallax3d.model.Parallax;

import kotlin.Lazy;

public final class ParallaxCallbacks {
    /**
     * Starts null; nothing in this class assigns it.
     */
    public static ParallaxListener listener;
    public static final Lazy<com.google.gson.Gson> gsonLazy;
    public static final Lock0 lock;

    public static final class Lock0 {
    }

    static {
        lock = new Lock0();
        gsonLazy = (Lazy) kotlin.LazyKt.lazy(GsonFactory.instance);
    }

    public interface ParallaxListener {
        void onParallaxChanged(Parallax parallax);
    }
}
