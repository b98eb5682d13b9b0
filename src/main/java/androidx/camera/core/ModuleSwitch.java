/*
 * Acts as a small function object whose int type picks the behaviour: the extractor array it
 * builds, a flag-driven side call, and list mapping through ImageCapture.k. The three shared
 * instances use types 0, 1 and 4. None of these is 3, so all of them build the default
 * single-element a_2 array.
 */
package androidx.camera.core;

import android.net.Uri;

import androidx.arch.core.util.Function;

import com.facebook.appevents.i_2;
import com.facebook.internal.d_2;
import com.facebook.internal.s_2;

import java.util.List;
import java.util.Map;

import o4.a_2;

public final class ModuleSwitch implements Function, d_2.a_2, e4.m_2 {
    public static final ModuleSwitch ZERO = new ModuleSwitch(0);
    public static final ModuleSwitch ONE = new ModuleSwitch(1);
    public static final ModuleSwitch FOUR = new ModuleSwitch(4);

    public final int type;

    public ModuleSwitch(final int type) {
        this.type = type;
    }

    public final e4.h_2[] createExtractors() {
        // Type 3 yields one j4.d_2 built with 0, and every other type yields one new a_2; each
        // call returns a fresh array.
        switch (type) {
            case 3:
                return new e4.h_2[]{new j4.d_2(0)};
            default:
                return new e4.h_2[]{new a_2()};
        }
    }

    @Override
    public final void d(boolean b) {
        // False does nothing. On true, the call is skipped when t2.a_2.b(l2.c_2.class) returns
        // true; otherwise any Throwable from s_2.D goes to t2.a_2.a, so the caller never sees it.
        if (b) {
            l2.c_2 instance = l2.c_2.a;
            if (!t2.a_2.b(l2.c_2.class)) {
                try {
                    s_2.D(i_2.d);
                } catch (Throwable th) {
                    t2.a_2.a(th, l2.c_2.class);
                }
            }
        }
    }

    @Override
    public final e4.h_2[] a(Uri uri, Map responseHeaders) {
        // The lone default branch ignores both uri and responseHeaders.
        switch (type) {
            default:
                // Reading the static field loads its class before the extractors are built.
                int loaded = e4.l_2.a;
                return createExtractors();
        }
    }

    @Override
    public final Object apply(final Object input) {
        return ImageCapture.k((List) input);
    }
}
