package appstate;

/**
 * The key sound in use, as settings reads it (its name and file path) to hand to keyboard setup.
 * Minimal: only the fields the settings screen reads; the sounds area owns the rest.
 */
public class SoundPlayer {
    public String name;
    public String path;
}
