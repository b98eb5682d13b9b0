package app.parallax;

import com.kk.parallax3d.model.Parallax;

import yl.i_2;

public final class ParallaxCallbacks {
    /**
     * Static, so only one listener is held at a time.
     */
    public static ParallaxListener listener;
    public static final i_2 gsonLazy;
    public static final Lock0 lock;

    public static final class Lock0 {
    }

    static {
        lock = new Lock0();
        // The Gson instance is created lazily by GsonFactory.
        gsonLazy = (i_2) wj.i_2.h(GsonFactory.instance);
    }

    public interface ParallaxListener {
        void onParallaxChanged(Parallax parallax);
    }
}
