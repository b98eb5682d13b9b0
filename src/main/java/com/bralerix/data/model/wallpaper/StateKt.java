/*
 * Copies the unlocked type from one State onto another; both arguments must be non-null, or the
 * Kotlin null check throws.
 */
package com.bralerix.data.model.wallpaper;

import kotlin.jvm.internal.Intrinsics;

public final class StateKt {
    public static final void set(State target, State state) {
        Intrinsics.checkNotNullParameter(target, "<this>");
        Intrinsics.checkNotNullParameter(state, "state");
        target.setUnlockedType(state.getUnlockedType());
    }
}
