package util;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** Makes a synchronized lazy value from its initializer. */
public final class LazyFactory {
    private LazyFactory() {
    }

    public static <T> Lazy<T> of(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }
}
