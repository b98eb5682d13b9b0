package apktheme;

import theme.Theme;

/**
 * A theme shipped as an installed theme package, or downloaded as a theme pack file.
 */
public class ApkTheme extends Theme {
    public ApkTheme(String name, String packageName) {
        super(name, packageName);
    }
}
