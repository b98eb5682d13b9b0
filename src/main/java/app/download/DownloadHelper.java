package app.download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads of files the app fetches itself; a Callback hears the progress.
 */
public final class DownloadHelper {

    /** Progress in percent (100 when done), or the exception that ended the download. */
    public interface Callback {
        void onProgress(int percent, Exception exception);
    }

    private static final OkHttpClient client = new OkHttpClient();

    /**
     * Fetches url into path on a worker thread; the callback hears each whole percent and 100 at
     * the end (or the exception) on the main thread.
     */
    public static void download(String url, String path, Callback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful()) {
                    throw new java.io.IOException("HTTP " + response.code() + " for " + url);
                }
                long total = response.body().contentLength();
                File file = new File(path);
                file.getParentFile().mkdirs();
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int last = 0;
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                        done += n;
                        int percent = total > 0 ? (int) (done * 99 / total) : 0;
                        if (percent > last) {
                            last = percent;
                            main.post(() -> callback.onProgress(percent, null));
                        }
                    }
                }
                main.post(() -> callback.onProgress(100, null));
            } catch (Exception e) {
                main.post(() -> callback.onProgress(0, e));
            }
        }).start();
    }
}
