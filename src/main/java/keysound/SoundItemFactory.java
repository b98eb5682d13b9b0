/*
 * Turns a Sound into a SoundItem by switching on its type. Only types 4 and 5 get a config folder
 * here, taken from the current theme's sound player or from the sound's unzip folder; the other
 * types leave config null.
 */
package keysound;

import com.kika.kikaguide.moduleBussiness.sound.model.Sound;

import app.sound.SoundManager;
import settings.AppSettingsHolder;
import appstate.SoundPlayer;

/** The description of a sound's player, by the sound's type; null for "Sound Off" and unknown types. */
public final class SoundItemFactory {

    public static SoundItem create(Sound sound) {
        switch (sound.type) {
            case 1:
                // Type 1 yields an item only for the package named "Default"; any other type-1
                // sound returns null.
                return "Default".equals(sound.pkgName) ? new SoundItem("Default", 1) : null;
            case 2:
                return new SoundItem(sound.name, 2);
            case 3:
                return new DefaultSoundItem(sound.pkgName);
            case 4: {
                PackageSoundItem item = new PackageSoundItem(sound.pkgName);
                SoundPlayer theme = AppSettingsHolder.SettingsHolder.instance.soundPlayer;
                // With no theme sound player, config stays null, so the built player loads no
                // files and plays the system clicks.
                item.config = theme != null ? theme.getSoundDir() : null;
                return item;
            }
            case 5: {
                SoundItem item = new SoundItem(sound.name, 5);
                item.config = SoundManager.getInstance().getUnzipDir(sound);
                return item;
            }
            default:
                return null;
        }
    }
}
