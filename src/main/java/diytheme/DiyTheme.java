package diytheme;

import theme.Theme;

/**
 * A DIY theme pack as the tryout screen opens it (type 3).
 */
public class DiyTheme extends Theme {
    public DiyTheme(String name, String packageName) {
        super(name, packageName);
    }
}
