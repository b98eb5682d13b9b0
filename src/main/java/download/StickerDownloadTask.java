/*
 * Downloads on AsyncTask's background thread using the shared ApiClient OkHttp client, writing to
 * a .part file beside the target. The file is renamed into place only after the whole body is
 * copied, so a partial download never appears under the final name. onPostExecute runs on the main
 * thread, removes the url from runningTasks and calls the listener; a cancelled task only removes
 * its entry.
 */
package download;

import android.content.Context;
import android.os.AsyncTask;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;

import app.retrofit.ApiClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads one sticker image to its local file (an existing file is kept) and tells the listener;
 * while it runs it is listed in runningTasks under its url.
 */
public class StickerDownloadTask extends AsyncTask<Void, Void, Boolean> {
    public static final HashMap runningTasks = new HashMap();
    public final Context context;
    public final String url;
    public final String localPath;
    public final DownloadListener listener;

    public interface DownloadListener {
        default void onDownloaded(String url, String localPath) {
        }

        default void onDownloadFailed(String url) {
        }
    }

    public StickerDownloadTask(Context context, String url, String localPath, DownloadListener listener) {
        this.context = context;
        this.url = url;
        this.localPath = localPath;
        this.listener = listener;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        File file = new File(localPath);
        // A non-empty file already at localPath counts as success without any request, while an
        // empty file is downloaded again.
        if (file.isFile() && file.length() > 0) {
            return true;
        }
        File part = new File(localPath + ".part");
        // try-with-resources closes the response on every path, including the early false return.
        try (Response response = ApiClient.client.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return false;
            }
            try (InputStream in = response.body().byteStream()) {
                // REPLACE_EXISTING overwrites a .part file left behind by an earlier attempt.
                Files.copy(in, part.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            // renameTo returns false instead of throwing when the move fails, and that value
            // becomes the task's result.
            return part.renameTo(file);
        } catch (IOException | IllegalArgumentException e) {
            // IllegalArgumentException covers a url that OkHttp cannot parse, and the partial file
            // is deleted so the next attempt starts fresh.
            part.delete();
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean done) {
        runningTasks.remove(url);
        if (listener == null) {
            return;
        }
        if (done) {
            listener.onDownloaded(url, localPath);
        } else {
            listener.onDownloadFailed(url);
        }
    }

    @Override
    protected void onCancelled() {
        runningTasks.remove(url);
    }
}
