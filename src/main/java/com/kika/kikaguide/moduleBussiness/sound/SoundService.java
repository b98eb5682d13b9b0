package com.kika.kikaguide.moduleBussiness.sound;

import com.kika.kikaguide.moduleBussiness.sound.model.Sound;

import java.util.ArrayList;

import settings.AppSettingsHolder;
import appstate.SoundPlayer;

/**
 * The "kika_sound" system service: the sounds the app holds without a download.
 */
public class SoundService {

    private static Sound sound(String name, int type) {
        Sound sound = new Sound();
        sound.name = name;
        sound.pkgName = name;
        sound.type = type;
        sound.icon = "sound_item_img";
        return sound;
    }

    /** "Sound Off" and "Default", then the current theme's own sound when it has one. */
    public ArrayList<Sound> querySoundsFromLocal() {
        ArrayList<Sound> sounds = new ArrayList<>();
        sounds.add(sound("Sound Off", 1));
        sounds.add(sound("Default", 1));
        SoundPlayer theme = AppSettingsHolder.SettingsHolder.instance.soundPlayer;
        if (theme != null && theme.hasThemeSound()) {
            sounds.add(sound("Theme.Sound", 4));
        }
        return sounds;
    }
}
