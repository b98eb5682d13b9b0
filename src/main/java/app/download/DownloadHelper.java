package app.download;

/**
 * Downloads of files the app fetches itself; a Callback hears the progress.
 */
public final class DownloadHelper {

    /** Progress in percent (100 when done), or the exception that ended the download. */
    public interface Callback {
        void onProgress(int percent, Exception exception);
    }
}
