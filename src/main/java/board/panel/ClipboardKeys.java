package board.panel;

/** Keys of the panels the keyboard can open through ExtraRouter. */
public final class ClipboardKeys {
    /** The input panel: keyboard, function strip and suggestions. */
    public static final int BOARD_INPUT = 0;
    public static final int BOARD_MENU = 1;
    public static final int BOARD_THEME = 2;
    public static final int BOARD_THEME_GUIDE = 3;

    private ClipboardKeys() {
    }
}
