/*
 * Singleton that keeps the chosen font style in the default shared preferences under KEY_STYLE
 * and, when writing, hands ZalleRioManager the matching resource.
 */
package com.bralerix.modularization;

import android.content.Context;
import android.preference.PreferenceManager;

import com.bralerix.zallerio.model.ZalleRioResouce;

import app.ui.observers.ZalleRioManager;
import core.AppContextHolder;
import zallerio.CategoryZalleRioFragment;

/** The cool-font module: its store page and the style the keyboard writes with. */
public final class ZalleRio {
    private static final ZalleRio INSTANCE = new ZalleRio();
    public static final String KEY_STYLE = "pref_cool_font_style";

    public static ZalleRio getInstance() {
        return INSTANCE;
    }

    public CategoryZalleRioFragment getBaseCategoryFragment() {
        return new CategoryZalleRioFragment();
    }

    /** The style in use ("" for the plain letters). */
    public String getZalleRioStyle() {
        // Reads through the app-wide context holder, so callers need no Context of their own.
        return PreferenceManager.getDefaultSharedPreferences(AppContextHolder.getInstance().getContext()).getString(KEY_STYLE, "");
    }

    public void writeZalleRioStyle(Context context, String style, ZalleRioResouce resource) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(KEY_STYLE, style).apply();
        // The style is applied to memory before the manager is told, so getZalleRioStyle already
        // returns the new style when the resource changes.
        ZalleRioManager.getInstance().setCurrentResource(resource);
    }
}
