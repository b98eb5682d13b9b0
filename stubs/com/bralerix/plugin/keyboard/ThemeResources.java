/*
 * Stand-in for the keyboard host program's theme resources (com.bralerix.plugin.keyboard.ThemeResources):
 * the theme's id (its package), the context its resources are read through, and whether the theme
 * has the flat key layout (-1 until read, then 1 or 0).
 */
package com.bralerix.plugin.keyboard;

import android.content.Context;

public class ThemeResources {
    public final Context context;
    public final String themeId;
    public int flatLayout = -1;

    public ThemeResources(Context context, String themeId) {
        this.context = context;
        this.themeId = themeId;
    }
}
