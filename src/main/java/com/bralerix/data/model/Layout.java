/*
 * Defines int codes for list layouts and tests a code for two special layouts. Codes 0 to 3 are
 * public. Codes 4 and 5 are private and are reached only through the checks.
 */
package com.bralerix.data.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Layout {
    public static final Companion Companion = new Companion(null);
    public static final int HORIZONTAL_ROUND_RECT = 1;
    public static final int HORIZONTAL_CIRCLE = 2;
    public static final int VERTICAL_ROUND_RECT_RATIO_2 = 3;
    public static final int VERTICAL_ROUND_RECT_RATIO_SCREEN = 0;


    private final static int VERTICAL_ROUND_RECT_RATIO_SCREEN_SINGLE_DETAIL = 4;

    private final static int HORIZONTAL_ROUND_RECT_RATIO_SCREEN = 5;

    /**
     * Delegates to the companion, so both access paths give the same answer.
     */
    public static boolean isHorizontalLayout(int layout) {
        return Companion.isHorizontalLayout(layout);
    }


    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Only code 5 returns true. The public horizontal codes 1 and 2 return false.
         */
        public final boolean isHorizontalLayout(final int layout) {
            return HORIZONTAL_ROUND_RECT_RATIO_SCREEN == layout;
        }

        /**
         * True only for code 4. This check is offered only on the companion and has no static
         * wrapper.
         */
        public final boolean isSingleDetail(final int layout) {
            return VERTICAL_ROUND_RECT_RATIO_SCREEN_SINGLE_DETAIL == layout;
        }

    }
}
