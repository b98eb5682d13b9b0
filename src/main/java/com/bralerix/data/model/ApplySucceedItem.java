/*
 * Holds a click callback for a list entry shown after something is applied. Equals is not
 * overridden, so two instances match only when they are the same object.
 */
package com.bralerix.data.model;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class ApplySucceedItem implements Item {

    private final Function0<Unit> onClick;

    public ApplySucceedItem(final Function0<Unit> onClick) {
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.onClick = onClick;
    }

    public final Function0<Unit> getOnClick() {
        return this.onClick;
    }
}
