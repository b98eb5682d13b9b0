package themepackage;

import android.content.res.Resources;

/**
 * An installed theme package and its resources, where a theme keeps its colours, drawables and
 * layout flags by name.
 */
public final class ThemePackage {
    public final String packageName;
    public final Resources resources;

    public ThemePackage(String packageName, Resources resources) {
        this.packageName = packageName;
        this.resources = resources;
    }
}
