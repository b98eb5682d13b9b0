package keysound;

import android.media.AudioManager;

/** The four key sounds: the file each reads from a sound's folder and the system click it falls back to. */
public enum KeySoundType {
    Key_Normal("normal.wav", AudioManager.FX_KEYPRESS_STANDARD),
    Key_Space("space.wav", AudioManager.FX_KEYPRESS_SPACEBAR),
    Key_Enter("enter.wav", AudioManager.FX_KEYPRESS_RETURN),
    Key_Del("del.wav", AudioManager.FX_KEYPRESS_DELETE);

    public final String file;
    public final int effect;

    KeySoundType(String file, int effect) {
        this.file = file;
        this.effect = effect;
    }
}
