/*
 * Glide fetcher that opens an Android raw resource as an InputStream and passes it to the
 * callback, reporting the data as local. loadData keeps the stream so that cleanup can close it
 * later; cancel does nothing.
 */
package app.rawresource;

import android.content.res.Resources;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.IOException;
import java.io.InputStream;

import com.bumptech.glide.load.DataSource;

public final class RawResourceFetcher implements DataFetcher<InputStream> {
    public final int resId;
    public final Resources resources;
    /**
     * Set by loadData and cleared and closed by cleanup.
     */
    private InputStream stream;

    public RawResourceFetcher(int resId, Resources resources) {
        this.resId = resId;
        this.resources = resources;
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final void cleanup() {
        // The field is cleared before closing, so a second cleanup call finds null and does
        // nothing; an IOException on close is ignored.
        InputStream stream = this.stream;
        this.stream = null;
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    @NonNull
    public final Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    @NonNull
    public final DataSource getDataSource() {
        return DataSource.LOCAL;
    }

    @Override
    public final void loadData(@NonNull Priority priority, @NonNull DataFetcher.DataCallback<? super InputStream> callback) {
        Resources resources = this.resources;
        // With null resources, no stream is opened and the callback is not invoked.
        if (resources != null) {
            // openRawResource throws Resources.NotFoundException for an unknown id, and that
            // exception propagates out of loadData.
            this.stream = resources.openRawResource(this.resId);
            callback.onDataReady(this.stream);
        }
    }
}
