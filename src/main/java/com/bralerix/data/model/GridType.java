/*
 * Lists three grid sizes as int constants from 1 to 3. Because retention is SOURCE, the annotation
 * exists only at compile time. The companion repeats the same values for callers that reach them
 * through it.
 */
package com.bralerix.data.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * GridView展示信息
 */
@Retention(RetentionPolicy.SOURCE)
public @interface GridType {
    int GRID_BIG_ITEM = 1;
    int GRID_MEDIUM_ITEM = 2;
    int GRID_SMALL_ITEM = 3;
    Companion Companion = GridType.Companion.$$INSTANCE;
    final class Companion {
        public static final int GRID_BIG_ITEM = 1;
        public static final int GRID_MEDIUM_ITEM = 2;
        public static final int GRID_SMALL_ITEM = 3;

        private Companion() {
        }
        public static final GridType.Companion $$INSTANCE = new GridType.Companion();
    }
}
