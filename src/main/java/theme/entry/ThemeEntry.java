package theme.entry;

import android.graphics.drawable.Drawable;

import appstate.SoundPlayer;
import theme.Theme;

/**
 * A theme offered in the keyboard's theme guide: once chosen it is the theme in use (as the sound
 * list sees it), so it carries its name, the theme it applies and its preview picture.
 */
public final class ThemeEntry extends SoundPlayer {
    public Theme theme;
    public Drawable preview;

    public ThemeEntry(Theme theme, Drawable preview) {
        this.theme = theme;
        this.name = theme.name;
        this.preview = preview;
    }

    public Drawable getPreview() {
        return preview;
    }
}
