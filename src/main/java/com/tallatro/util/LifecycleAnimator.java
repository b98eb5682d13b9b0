/*
 * Lifecycle observer that acts only on resume, pause and destroy events; every other event returns
 * without effect.
 */
package com.tallatro.util;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleAnimator implements LifecycleEventObserver {
    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Resume, pause and destroy events end in a NullPointerException.
        switch (event) {
            case ON_RESUME:
                throw null;
            case ON_PAUSE:
                throw null;
            case ON_DESTROY:
                throw null;
            // Create, start, stop and any-event values all land here.
            default:
                return;
        }
    }
}
