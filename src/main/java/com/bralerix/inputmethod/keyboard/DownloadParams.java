package com.bralerix.inputmethod.keyboard;

import download.StickerDownloadTask;

/**
 * Params to build DownloadTask callback.
 */
public final class DownloadParams implements StickerDownloadTask.DownloadListener {
    /**
     * Listener for one StickerDownloadTask. StickerAdapter passes the group path as groupId, and
     * all fields are fixed at construction.
     */
    public final StickerAdapter.ClickContext holder;
    public final String localPath;
    public final String groupId;
    public final String url;

    public DownloadParams(StickerAdapter.ClickContext holder, String localPath, String groupId,
                          String url) {
        this.holder = holder;
        this.localPath = localPath;
        this.groupId = groupId;
        this.url = url;
    }
}
