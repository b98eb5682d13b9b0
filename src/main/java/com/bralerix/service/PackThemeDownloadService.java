/*
 * Runs each theme-pack download on the IntentService worker thread and reports its state in two
 * ways: a static url-to-status map that any screen can poll through getStatus, and local
 * broadcasts. startDownload marks the url as downloading before the intent is queued.
 * onHandleIntent then streams the response into a .part file beside the target, renames it on
 * success and records the final status. Progress broadcasts come from inside the copy loop and,
 * for 100, after a successful rename; they are sent ahead of the one status broadcast.
 */
package com.bralerix.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import theme.AppSettingsHolder;

/**
 * Downloads a theme pack file into files/themes/<package>.zip and tells the detail screen how it
 * goes through local broadcasts: PACK_THEME_DOWNLOAD_PROGRESS_CHANGED ("url", "progress" 0..100)
 * and PACK_THEME_DOWNLOAD_STATUS_CHANGED ("url", "status", "show_tip").
 */
public class PackThemeDownloadService extends IntentService {
    public static final String ACTION_PROGRESS = "com.kikatech.action.PACK_THEME_DOWNLOAD_PROGRESS_CHANGED";
    public static final String ACTION_STATUS = "com.kikatech.action.PACK_THEME_DOWNLOAD_STATUS_CHANGED";
    public static final int STATUS_DOWNLOADING = 0;
    public static final int STATUS_SUCCESS = 1;
    public static final int STATUS_FAILED = 2;
    /**
     * The callers and the worker thread share this map, so it is read and written only through the
     * two synchronized methods. Entries are never removed, so a url keeps its last status.
     */
    private static final Map<String, Integer> STATUS = new HashMap<>();

    public PackThemeDownloadService() {
        super("PackThemeDownloadService");
    }

    public static synchronized int getStatus(String url) {
        Integer status = STATUS.get(url);
        // -1 means this url was never started in this process.
        return status == null ? -1 : status;
    }

    private static synchronized void setStatus(String url, int status) {
        STATUS.put(url, status);
    }

    public static void startDownload(Context context, String url, String packageName) {
        // Set before startService, so a screen that polls getStatus right after the click already
        // sees downloading while the intent waits in the queue.
        setStatus(url, STATUS_DOWNLOADING);
        Intent intent = new Intent(context, PackThemeDownloadService.class);
        intent.putExtra("url", url);
        intent.putExtra("package_name", packageName);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String url = intent.getStringExtra("url");
        String packageName = intent.getStringExtra("package_name");
        File target = AppSettingsHolder.packFile(this, packageName);
        // Bytes go to the .part file first, so the target name appears only once the copy has
        // finished and been renamed.
        File part = new File(target.getPath() + ".part");
        // Stays failed for a non-200 reply, any thrown exception or a failed rename.
        int status = STATUS_FAILED;
        try {
            target.getParentFile().mkdirs();
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    // This is -1 when the server sends no length, and then every step reports 0.
                    long total = connection.getContentLengthLong();
                    long done = 0;
                    int lastProgress = -1;
                    try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            done += n;
                            // Example: a total of 20000 after the first 8192-byte read gives
                            // 819200 / 20000 = 40. The multiplication is done in long, so large
                            // files don't overflow int.
                            int progress = total > 0 ? (int) (done * 100 / total) : 0;
                            // Sends each percentage once and holds back 100, which is sent only
                            // after the rename succeeds.
                            if (progress != lastProgress && progress < 100) {
                                lastProgress = progress;
                                sendProgress(url, progress);
                            }
                        }
                    }
                    if (part.renameTo(target)) {
                        status = STATUS_SUCCESS;
                    }
                }
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Removes what is left of the .part file after a failure; after a successful rename
        // nothing remains there to delete.
        part.delete();
        setStatus(url, status);
        if (status == STATUS_SUCCESS) {
            sendProgress(url, 100);
        }
        Intent statusIntent = new Intent(ACTION_STATUS);
        statusIntent.putExtra("url", url);
        statusIntent.putExtra("status", status);
        LocalBroadcastManager.getInstance(this).sendBroadcast(statusIntent);
    }

    private void sendProgress(String url, int progress) {
        Intent intent = new Intent(ACTION_PROGRESS);
        intent.putExtra("url", url);
        intent.putExtra("progress", progress);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }
}
