package settings;

/** Told when the keyboard's settings (theme, sound, ...) changed; the argument names what changed, null for anything. */
public interface SettingsListener {
    void onSettingsChanged(Object what);
}
