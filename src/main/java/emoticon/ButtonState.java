/*
 * Lists the display states of the emoticon detail page's action button.
 */
package emoticon;

/** 按钮状态 */
public enum ButtonState {
    ADDED,
    ADD,
    DOWNLOAD,
    DOWNLOADING,
    EMPTY,
    SHOW_ADDED,
    SHOW_DETAIL,
    SHOW_TAG;
}
