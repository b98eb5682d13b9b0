/*
 * States a sticker group detail screen can show, chosen by updateState from the contains flag and
 * downloadState.
 */
package app.sticker2.content;

public enum DownloadState {
    APPLY,
    APPLIED,
    DOWNLOAD,
    DOWNLOADING
}
