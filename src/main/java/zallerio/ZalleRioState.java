package zallerio;

/** What the cool-font detail shows: its content, an error, an empty page, or loading. */
public enum ZalleRioState {
    CONTENT,
    ERROR,
    EMPTY,
    LOADING
}
