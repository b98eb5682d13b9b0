/*
 * Singleton whose getBaseCategoryFragment returns a new CategorySoundFragment on each call, so
 * callers never share a fragment instance.
 */
package com.bralerix.modularization;

import com.bralerix.sound.ui.fragment.CategorySoundFragment;

/** The key-sound module: its store page. */
public final class Sound {
    private static final Sound INSTANCE = new Sound();

    public static Sound getInstance() {
        return INSTANCE;
    }

    public CategorySoundFragment getBaseCategoryFragment() {
        return new CategorySoundFragment();
    }
}
