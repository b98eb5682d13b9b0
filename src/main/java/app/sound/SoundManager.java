/*
 * Plays key-click sounds and keeps the on-disk layout of downloaded sounds. getInstance lazily
 * creates the single instance and, when its AudioManager is missing and an app context exists,
 * also creates an AudioManager and a SoundPool. So a call after release rebuilds them. setSound
 * turns a Sound into the active player on that pool. playKeySound picks a sound type from the
 * pressed key's view id and plays it at the configured volume. The file helpers derive paths from
 * the sound's name under files/sounds.
 */
package app.sound;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.ikeyboard.theme.blue.paris.butterfly.R;
import com.kika.kikaguide.moduleBussiness.sound.model.Sound;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import com.google.gson.Gson;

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
     * Key view ids with their own sound; any other id plays Key_Normal.
     */
    public static final HashMap<Integer, KeySoundType> keySoundMap = new HashMap<>();

    static {
        keySoundMap.put(R.id.function5, KeySoundType.Key_Space);
        keySoundMap.put(R.id.icon_container8, KeySoundType.Key_Enter);
        keySoundMap.put(R.id.icon_container5, KeySoundType.Key_Del);
    }

    /**
     * volatile, together with the double check below, lets only one instance be created across
     * threads.
     */
    public static volatile SoundManager instance;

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
                // At most two streams at once, on the system stream.
                manager.soundPool = new SoundPool(2, AudioManager.STREAM_SYSTEM, 0);
            }
        }
        return instance;
    }

    public AudioManager audioManager;
    public SoundPool soundPool;
    public SoundItem soundPlayer;

    /**
     * Clears audioManager so the next getInstance creates a fresh one and a new pool; a second
     * call finds every field null and does nothing.
     */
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

    public final void playKeySound(int kn) {
        SoundItem soundPlayer = this.soundPlayer;
        if (soundPlayer == null) {
            return;
        }
        // For example, R.id.function5 maps to Key_Space, and an unmapped id falls back to
        // Key_Normal.
        KeySoundType type = keySoundMap.get(kn);
        if (type == null) {
            type = KeySoundType.Key_Normal;
        }

        FeatureFlags settings = (FeatureFlags) ServiceManager.getService(ServiceType.SERVICE_SETTING);
        // Volume is read on every press, so a settings change applies from the next key.
        float volume = settings.getSoundVolume();
        soundPlayer.setVolume(volume);
        soundPlayer.play(type);
    }

    public final void setSound(Sound sound) {
        if (sound == null) {
            return;
        }
        SoundItem item = SoundItemFactory.create(sound);
        if (AppContextHolder.getInstance().getContext() != null) {
            // An equal item keeps the current player; otherwise the old one is released before it
            // is replaced. Nothing changes while there is no app context.
            if (soundPlayer == null || !soundPlayer.equals(item)) {
                if (soundPlayer != null) {
                    soundPlayer.release();
                }
                if (item == null) {
                    // A null factory result leaves no player, so playKeySound stays silent.
                    soundPlayer = null;
                } else {
                    // Recreated here if release dropped it.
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

    /** Sounds made on the device; none are made yet, so it stays empty. */
    public final ArrayList<Sound> customSounds = new ArrayList<>();

    public final ArrayList<Sound> getCustomSounds() {
        // Returns a copy, so callers cannot change the stored list.
        return new ArrayList<>(customSounds);
    }

    /** How many sounds at the head of the list are free (vip_status 0). */
    public final int getFreeSoundCount(ArrayList<Sound> sounds) {
        int count = 0;
        // Stops at the first non-free entry: vip_status values [0, 0, 1, 0] give 2, and an empty
        // list gives 0.
        while (count < sounds.size() && sounds.get(count).vip_status == 0) {
            count++;
        }
        return count;
    }

    /** Downloaded sounds live in files/sounds: name.zip, the unzipped folder name/ and name.json. */
    public final File getSoundDir() {
        File dir = new File(AppContextHolder.getInstance().getContext().getFilesDir(), "sounds");
        // Creates the folder if it is missing, on every call, so callers can write into it
        // directly.
        dir.mkdirs();
        return dir;
    }

    public final String getZipPath(Sound sound) {
        return new File(getSoundDir(), sound.name + ".zip").getAbsolutePath();
    }

    public final String getUnzipDir(Sound sound) {
        return new File(getSoundDir(), sound.name).getAbsolutePath();
    }

    /** Ready once the unzipped folder holds the normal key sound. */
    public final boolean isSoundReady(Sound sound) {
        return new File(getUnzipDir(sound), KeySoundType.Key_Normal.file).isFile();
    }

    public final boolean isDownloaded(Sound sound) {
        // Both the JSON record and the normal key sound must exist.
        return new File(getSoundDir(), sound.name + ".json").isFile() && isSoundReady(sound);
    }

    /** Registers a downloaded sound: its JSON is what the local list reads back. */
    public final void addSound(Sound sound) throws IOException {
        // Overwrites any earlier record with the same name. The stream is closed even if the write
        // fails, and the IOException reaches the caller.
        try (FileOutputStream out = new FileOutputStream(new File(getSoundDir(), sound.name + ".json"))) {
            out.write(new Gson().toJson(sound).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The JSON files of the downloaded sounds, by name. */
    public final ArrayList<String> getDownloadedSoundNames() {
        ArrayList<String> names = new ArrayList<>();
        // Returns absolute paths sorted by path, not bare names. listFiles gives null when the
        // folder cannot be read, which leaves the list empty.
        File[] files = getSoundDir().listFiles((dir, name) -> name.endsWith(".json"));
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                names.add(file.getAbsolutePath());
            }
        }
        return names;
    }
}
