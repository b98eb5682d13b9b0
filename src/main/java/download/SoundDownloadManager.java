package download;

import android.content.Context;
import android.os.Vibrator;

import com.kika.kikaguide.moduleBussiness.sound.SoundService;
import com.kika.kikaguide.moduleBussiness.sound.model.Sound;
import com.kika.modulesystem.SystemContext;

import app.sound.SoundManager;
import core.AppContextHolder;
import keysound.SoundItem;
import keysound.SoundItemFactory;
import settings.FeatureFlags;

/**
 * The keyboard's feedback settings: the chosen key sound (handed to SoundManager on apply) and
 * whether the device can give haptic feedback.
 */
public final class SoundDownloadManager {
    private static final SoundDownloadManager instance = new SoundDownloadManager();
    public SoundItem soundItem;

    public static SoundDownloadManager getInstance() {
        return instance;
    }

    public void setSoundItem(SoundItem item) {
        this.soundItem = item;
    }

    /** Makes the chosen item the keyboard's key sound; a null item (Sound Off) drops the player. */
    public void apply() {
        SoundManager manager = SoundManager.getInstance();
        if (soundItem == null) {
            if (manager.soundPlayer != null) {
                manager.soundPlayer.release();
                manager.soundPlayer = null;
            }
            return;
        }
        Sound sound = new Sound();
        sound.name = soundItem.name;
        sound.pkgName = soundItem.name;
        sound.type = soundItem.type;
        manager.setSound(sound);
    }

    /** Re-reads the current sound (stored by name or package) and applies it. */
    public void sync() {
        String current = FeatureFlags.getCurrentSound("Default");
        SoundService service = (SoundService) SystemContext.getInstance().getSystemService("kika_sound");
        Sound found = null;
        for (Sound sound : service.querySoundsFromLocal()) {
            if (current.equals(sound.pkgName)) {
                found = sound;
            }
        }
        if (found == null) {
            Sound downloaded = new Sound();
            downloaded.name = current;
            downloaded.type = 5;
            if (SoundManager.getInstance().isDownloaded(downloaded)) {
                found = downloaded;
            }
        }
        setSoundItem(found == null ? null : SoundItemFactory.create(found));
        apply();
    }

    /** Whether the device has a vibrator, for the haptic settings. */
    public boolean hasVibrator() {
        Vibrator vibrator = (Vibrator) AppContextHolder.getInstance().getContext().getSystemService(Context.VIBRATOR_SERVICE);
        return vibrator != null && vibrator.hasVibrator();
    }
}
