package keysound;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.io.File;
import java.util.EnumMap;
import java.util.Objects;

/**
 * A key sound: first as a description (name, type, config = the folder of its wav files, or null
 * for the system key clicks), then, built with a pool, as the player the keyboard uses.
 */
public class SoundItem {
    public final String name;
    public final int type;
    public String config;
    public SoundPool soundPool;
    public AudioManager audioManager;
    public final EnumMap<KeySoundType, Integer> soundIds = new EnumMap<>(KeySoundType.class);
    public float volume = 1f;

    public SoundItem(String name, int type) {
        this.name = name;
        this.type = type;
    }

    /** Loads the wav files of config into the pool; types whose file is missing play the system click. */
    public SoundItem(SoundItem item, Context context, SoundPool soundPool, AudioManager audioManager, String config) {
        this(item.name, item.type);
        this.config = config;
        this.soundPool = soundPool;
        this.audioManager = audioManager;
        if (config != null) {
            for (KeySoundType type : KeySoundType.values()) {
                File file = new File(config, type.file);
                if (file.isFile()) {
                    soundIds.put(type, soundPool.load(file.getAbsolutePath(), 1));
                }
            }
        }
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public void play(KeySoundType type) {
        Integer id = soundIds.get(type);
        if (id != null && soundPool != null) {
            soundPool.play(id, volume, volume, 1, 0, 1f);
        } else if (audioManager != null) {
            audioManager.playSoundEffect(type.effect, volume);
        }
    }

    public void release() {
        if (soundPool != null) {
            for (Integer id : soundIds.values()) {
                soundPool.unload(id);
            }
        }
        soundIds.clear();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SoundItem) || o.getClass() != getClass()) {
            return false;
        }
        SoundItem other = (SoundItem) o;
        return type == other.type && Objects.equals(name, other.name) && Objects.equals(config, other.config);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, type, config);
    }
}
