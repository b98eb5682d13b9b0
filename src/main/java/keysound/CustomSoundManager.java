package keysound;

import com.kika.kikaguide.moduleBussiness.sound.model.Sound;

import app.sound.SoundManager;

/** The downloaded sounds, as the sound list asks about them. */
public final class CustomSoundManager {
    private static final CustomSoundManager instance = new CustomSoundManager();

    public static CustomSoundManager getInstance() {
        return instance;
    }

    public boolean isDownloaded(Sound sound) {
        return SoundManager.getInstance().isDownloaded(sound);
    }
}
