/*
 * Declares the integer codes for wallpaper kinds as a source-retained annotation, so the codes can
 * mark int fields and parameters but are not kept in compiled classes; the Companion repeats the
 * same five values as static constants.
 */
package com.bralerix.data.model.wallpaper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(value = RetentionPolicy.SOURCE)
public @interface WallpaperType {
    int ANIM_WALLPAPER = 4;
    Companion COMPANION = Companion.$$INSTANCE;
    int GRAVITY_WALLPAPER = 3;
    int PARALLAX_WALLPAPER = 2;
    int STATIC_WALLPAPER = 0;
    int VIDEO_WALLPAPER = 1;

    /**
     * Mirrors the interface constants value for value, 0 to 4, so a change to one set has to be
     * made in the other as well.
     */
    public static final class Companion {
        public static final int ANIM_WALLPAPER = 4;
        public static final int GRAVITY_WALLPAPER = 3;
        public static final int PARALLAX_WALLPAPER = 2;
        public static final int STATIC_WALLPAPER = 0;
        public static final int VIDEO_WALLPAPER = 1;
        public static final Companion $$INSTANCE;

        private Companion() {
        }

        static {
            $$INSTANCE = new Companion();
        }
    }
}
