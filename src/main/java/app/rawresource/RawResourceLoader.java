/*
 * Glide model loader for RawResourceModel values. Each model becomes LoadData keyed by its
 * resource id, paired with a RawResourceFetcher that streams the raw resource. The nested factory
 * builds a new loader on each build call and has nothing to tear down.
 */
package app.rawresource;

import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

import com.bumptech.glide.signature.ObjectKey;

import com.bumptech.glide.load.Options;

public final class RawResourceLoader implements ModelLoader {
    public static final class RawResourceLoaderFactory implements ModelLoaderFactory<RawResourceModel, InputStream> {
        @Override
        @NonNull
        public final ModelLoader<RawResourceModel, InputStream> build(@NonNull MultiModelLoaderFactory multiModelLoaderFactory) {
            return new RawResourceLoader();
        }

        @Override
        public final void teardown() {
        }
    }

    @Override
    @Nullable
    public final ModelLoader.LoadData buildLoadData(@NonNull Object obj, int width, int height, @NonNull Options options) {
        // The model is cast to RawResourceModel, and resId is unboxed, so a null id throws
        // NullPointerException.
        RawResourceModel rawResourceModel = (RawResourceModel) obj;
        Resources resources = rawResourceModel.resources;
        int resId = rawResourceModel.resId.intValue();
        // The cache key is the resource id alone, so width, height, options and the Resources
        // instance do not affect caching.
        return new ModelLoader.LoadData(new ObjectKey(Integer.valueOf(resId)), new RawResourceFetcher(resId, resources));
    }

    @Override
    public final boolean handles(@NonNull Object obj) {
        RawResourceModel rawResourceModel = (RawResourceModel) obj;
        // Claims every model; a model of any other type makes the cast throw ClassCastException.
        return true;
    }

    /**
     * Mutable holder; both fields must be set before Glide loads it.
     */
    public static final class RawResourceModel {
        public Resources resources;
        public Integer resId;
    }
}
