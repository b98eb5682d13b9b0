package app.sound;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.ikeyboard.theme.blue.paris.butterfly.R;
import com.kika.kikaguide.moduleBussiness.sound.model.Sound;

import java.util.HashMap;

import core.AppContextHolder;

import keysound.DefaultSoundItem;
import keysound.KeySoundType;
import keysound.SoundItem;
import keysound.SoundItemFactory;

import service.ServiceManager;
import service.ServiceType;

import settings.FeatureFlags;

public final class SoundManager {

    /**
     * These view ids get their own key sound. Any other id plays Key_Normal.
     */
    public static final HashMap<Integer, KeySoundType> keySoundMap = new HashMap<>();

    static {
        keySoundMap.put(R.id.function5, KeySoundType.Key_Space);
        keySoundMap.put(R.id.icon_container8, KeySoundType.Key_Enter);
        keySoundMap.put(R.id.icon_container5, KeySoundType.Key_Del);
    }

    public static volatile SoundManager instance;

    /**
     * Creation is double-checked on the volatile field. Each call also fills audioManager and
     * soundPool once a context exists. release() nulls audioManager, so the next call refills
     * both.
     */
    public static SoundManager getInstance() {
        if (instance == null) {
            synchronized (SoundManager.class) {
                if (instance == null) {
                    instance = new SoundManager();
                }
            }
        }
        if (instance != null) {
            SoundManager manager = instance;
            final Context context = AppContextHolder.getInstance().getContext();
            if (manager.audioManager == null && context != null) {
                manager.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                // At most two sounds play at once, on the system stream.
                manager.soundPool = new SoundPool(2, AudioManager.STREAM_SYSTEM, 0);
            }
        }
        return instance;
    }

    public AudioManager audioManager;
    public SoundPool soundPool;
    public SoundItem soundPlayer;

    public final void release() {
        audioManager = null;
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
        if (soundPlayer != null) {
            soundPlayer.release();
            soundPlayer = null;
        }
    }

    /**
     * Does nothing until setSound has installed a player. Volume is read on every press, so a
     * settings change applies at once.
     */
    public final void playKeySound(int kn) {
        SoundItem soundPlayer = this.soundPlayer;
        if (soundPlayer == null) {
            return;
        }
        KeySoundType type = keySoundMap.get(kn);
        if (type == null) {
            type = KeySoundType.Key_Normal;
        }

        FeatureFlags settings = (FeatureFlags) ServiceManager.getService(ServiceType.SERVICE_SETTING);
        float volume = settings.getSoundVolume();
        soundPlayer.setVolume(volume);
        soundPlayer.play(type);
    }

    /**
     * A null sound, or no context yet, leaves the current player as it is. An equal item keeps the
     * loaded player; otherwise the old player is released before it is replaced.
     */
    public final void setSound(Sound sound) {
        if (sound == null) {
            return;
        }
        SoundItem item = SoundItemFactory.create(sound);
        if (AppContextHolder.getInstance().getContext() != null) {
            if (soundPlayer == null || !soundPlayer.equals(item)) {
                if (soundPlayer != null) {
                    soundPlayer.release();
                }
                if (item == null) {
                    soundPlayer = null;
                } else {
                    // release() may have dropped the pool, so it is rebuilt before the new player
                    // uses it.
                    if (soundPool == null) {
                        soundPool = new SoundPool(2, AudioManager.STREAM_SYSTEM, 0);
                    }
                    if (item instanceof DefaultSoundItem) {
                        soundPlayer = new DefaultSoundItem(item, AppContextHolder.getInstance().getContext(), soundPool, audioManager);
                    } else {
                        soundPlayer = new SoundItem(item, AppContextHolder.getInstance().getContext(), soundPool, audioManager, item.config);
                    }
                }
            }
        }
    }
}
