package com.bralerix.data.model.wallpaper;

import jm.j_2;

public final class StateKt {
    public static final void set(State target, State state) {
        j_2.i(target, "<this>");
        j_2.i(state, "state");
        // Only the unlocked type is copied; every other field of target keeps its value.
        target.setUnlockedType(state.getUnlockedType());
    }
}
