package emoji;

import android.preference.PreferenceManager;

import core.AppContextHolder;

/**
 * Whether the keyboard shows its emoji key: the "pref_emoji_key" setting, read again whenever the
 * advanced settings change it.
 */
public final class EmojiKeyHelper {
    public static boolean showEmojiKey = true;

    public static void refresh() {
        showEmojiKey = PreferenceManager.getDefaultSharedPreferences(AppContextHolder.getInstance().getContext())
                .getBoolean("pref_emoji_key", true);
    }
}
