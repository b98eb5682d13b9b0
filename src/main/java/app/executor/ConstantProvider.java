/*
 * Gives OkHttp the same no-op EventListener.NONE for every call; a null call is rejected by the
 * Kotlin null check first.
 */
package app.executor;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Call;
import okhttp3.EventListener;

public final class ConstantProvider implements EventListener.Factory {
    public final EventListener provider = EventListener.NONE;

    @Override
    public final EventListener create(Call httpCall) {
        Intrinsics.checkNotNullParameter(httpCall, "it");
        return this.provider;
    }
}
