package layoutmode;

/** The keyboard's layout mode: 0 normal, 1 one-handed, 2 the layout chooser is on offer. */
public final class KeyboardLayoutManager {
    public static final KeyboardLayoutManager current = new KeyboardLayoutManager();

    public int mode;
}
