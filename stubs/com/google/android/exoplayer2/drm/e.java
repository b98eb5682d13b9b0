// Stand-in for an R8-named ExoPlayer DRM event dispatcher (names not the served 2.19.1's): t(handler,
// listener) tells one registered listener; a_2 is such a registration (a the handler, b the listener).
package com.google.android.exoplayer2.drm;

public class e {
    public int dispatched;

    public void t(Object handler, Object listener) {
        dispatched++;
    }

    public static class a_2 {
        public final Object a;
        public final Object b;

        public a_2(Object handler, Object listener) {
            this.a = handler;
            this.b = listener;
        }
    }
}
