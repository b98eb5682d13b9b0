/*
 * Groups two timing constants, both 500, for hiding a thumbnail image. The delay and the duration
 * share that value. The companion has no members of its own.
 */
package com.bralerix.data.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Constant {
    public static final Companion Companion = new Companion(null);
    public static final long COMMON_HIDE_THUMB_IMAGE_DELAY = 500;
    public static final long COMMON_HIDE_THUMB_IMAGE_DURATION = 500;

    public static final class Companion {
        private Companion(){

        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
