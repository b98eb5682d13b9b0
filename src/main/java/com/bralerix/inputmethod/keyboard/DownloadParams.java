/*
 * Listens to a StickerDownloadTask and, once the sticker file is on disk, hands it to the editor
 * the keyboard currently types into. It carries the click context, the local path, the group id
 * and the url of the tap that started the download.
 */
package com.bralerix.inputmethod.keyboard;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.core.content.FileProvider;
import androidx.core.view.inputmethod.EditorInfoCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import com.android.inputmethod.latin.LatinIME;

import java.io.File;

import download.StickerDownloadTask;

/**
 * Params to build DownloadTask callback.
 */
public final class DownloadParams implements StickerDownloadTask.DownloadListener {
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

    /**
     * Sends the downloaded sticker to the editor the keyboard types into: as image content where
     * the editor takes images of that type, else as the sticker's link.
     */
    @Override
    public void onDownloaded(String url, String localPath) {
        // With no running input method instance, connection or editor info, the sticker is dropped
        // without any output.
        LatinIME ime = LatinIME.sInstance;
        if (ime == null) {
            return;
        }
        InputConnection connection = ime.getCurrentInputConnection();
        EditorInfo editorInfo = ime.getCurrentInputEditorInfo();
        if (connection == null || editorInfo == null) {
            return;
        }
        // The MIME type comes only from the file extension: cat.webp gives image/webp, and any
        // path not ending in .gif or .webp is treated as image/png.
        String mime = localPath.endsWith(".gif") ? "image/gif"
                : localPath.endsWith(".webp") ? "image/webp" : "image/png";
        for (String accepted : EditorInfoCompat.getContentMimeTypes(editorInfo)) {
            if (ClipDescription.compareMimeTypes(mime, accepted)) {
                Uri uri = FileProvider.getUriForFile(holder.context,
                        holder.context.getPackageName() + ".provider.files", new File(localPath));
                InputContentInfoCompat content = new InputContentInfoCompat(uri,
                        new ClipDescription(groupId, new String[]{mime}), null);
                InputConnectionCompat.commitContent(connection, editorInfo, content,
                        InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION, null);
                return;
            }
        }
        // Reached when the editor lists no matching type, including when it lists none at all; the
        // url goes in as text with the cursor after it.
        connection.commitText(url, 1);
    }
}
