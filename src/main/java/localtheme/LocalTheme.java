package localtheme;

import theme.Theme;

/**
 * A theme built into the keyboard (type 5 in the tryout screen).
 */
public class LocalTheme extends Theme {
    public LocalTheme(String name, String packageName) {
        super(name, packageName);
    }
}
