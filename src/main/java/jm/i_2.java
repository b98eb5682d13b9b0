package jm;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import keyboard.KeyboardInfo;

/**
 * Shared statics its callers reach under this short name.
 */
public final class i_2 {

    /** The sticker group path the keyboard's sticker panels send under (as the recommend panel reads it). */
    public static String groupPath() {
        return KeyboardInfo.getGroupPath();
    }

    /** Shows a dialog fragment under tag, also after the host's state was saved. */
    public static void showAllowingStateLoss(FragmentManager manager, Fragment dialog, String tag) {
        manager.beginTransaction().add(dialog, tag).commitAllowingStateLoss();
    }
}
