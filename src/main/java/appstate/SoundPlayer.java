package appstate;

import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;

import java.io.File;

/**
 * The keyboard theme in use as the sound list sees it: its name and folder (handed to keyboard
 * setup), its icon, and the key sound it may carry in a "sound" folder, with the player that
 * previews that sound.
 */
public class SoundPlayer {
    public String name;
    public String path;
    public Drawable icon;
    public MediaPlayer player;

    public Drawable getIcon() {
        return icon;
    }

    public String getSoundDir() {
        return path == null ? null : new File(path, "sound").getAbsolutePath();
    }

    public boolean hasThemeSound() {
        return path != null && new File(getSoundDir()).isDirectory();
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public void stop() {
        if (player != null) {
            player.stop();
        }
    }
}
