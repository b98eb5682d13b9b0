package customtheme;

import theme.Theme;

/**
 * A theme the user made in the DIY screens: its name, and the config it was saved with (the
 * background image and the time of the save).
 */
public class CustomTheme extends Theme {
    public Config config;

    public CustomTheme(String name, String packageName, Config config) {
        super(name, packageName);
        this.config = config;
    }

    public static class Config {
        public String background;
        public long timeStamp;

        public Config(String background, long timeStamp) {
            this.background = background;
            this.timeStamp = timeStamp;
        }
    }
}
