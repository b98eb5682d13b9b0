package app.themedetail;

/**
 * Where the detail screen's theme stands. ThemeDetailActivity.onActionClick and the WhenMappings
 * of the screens switch on the declaration order, so it must stay as it is.
 */
public enum ThemeDownloadState {
    DOWNLOADED,
    APPLIED,
    NOT_DOWNLOADED,
    DOWNLOADING,
    PENDING,
    FAILED
}
