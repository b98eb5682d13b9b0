package dialog;

/** The dialog button that was tapped. */
public enum DialogAction {
    POSITIVE,
    NEGATIVE
}
