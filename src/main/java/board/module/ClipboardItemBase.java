package board.module;

/** A panel with a place among the keyboard's panels: a lower order is laid out first. */
public abstract class ClipboardItemBase extends ModuleBase {

    public int getOrder() {
        return 0;
    }
}
