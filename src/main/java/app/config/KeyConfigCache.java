/*
 * Caches app configs fetched by key from the server, backed by a file holding the last response,
 * and decides when a refresh is due. needsRefresh looks at the in-flight flag, the file's age and
 * the stored holder for key sticker2. fetchConfigs walks the configs map; for an entry that passes
 * its check it enqueues a GET, stores the parsed ResultData in that entry's ConfigHolder and
 * prunes dead observers. The loading flag links the two methods. getInstance supplies one lazily
 * built instance.
 */
package app.config;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.bralerix.model.app.Config;
import com.bralerix.model.app.ResultData;
import com.bralerix.request.RequestManager;

import core.AppContextHolder;

import okhttp3.internal.connection.RealCall;

import java.io.File;
import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import storage.FileConfigStore;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class KeyConfigCache extends RefreshableCache<KeyConfigCache.KeyedConfig> {
    public static KeyConfigCache instance;
    /**
     * The file store is built at construction from the app's files directory, so AppContextHolder
     * must already hold a context before the first getInstance call.
     */
    public FileConfigStore fileCache = new FileConfigStore(new File(AppContextHolder.get().getContext().getFilesDir(), "key_sticker2_config"));
    public final long refreshInterval = TimeUnit.DAYS.toMillis(1);
    /**
     * Raw map from config key to ConfigHolder; needsRefresh looks up the entry under sticker2.
     */
    public HashMap configs = new HashMap();
    public boolean loading = false;

    /**
     * Example: with no call in flight and the file written two hours ago, this returns false
     * whatever the holder holds. At thirty hours old, a missing sticker2 holder or one with a null
     * config returns true. A holder with a config returns true only when lastRefreshTime is a day
     * or more behind, which is the case while it is still zero.
     */
    public final boolean needsRefresh() {
        boolean z = false;
        if (this.loading) {
            return false;
        }
        if (System.currentTimeMillis() - this.fileCache.lastModified() < this.refreshInterval) {
            return false;
        }
        ConfigHolder configHolder = (ConfigHolder) this.configs.get("sticker2");
        if (configHolder == null || configHolder.getConfig() == null) {
            z = true;
        }
        if (z) {
            return true;
        }
        return System.currentTimeMillis() - this.lastRefreshTime >= RefreshableCache.ONE_DAY_MILLIS;
    }

    public final void fetchConfigs() {
        for (Map.Entry value : (Set<Map.Entry>) this.configs.entrySet()) {
            final ConfigHolder configHolder = (ConfigHolder) value.getValue();
            // the configured key is always null here, so any entry is rejected
            if (configHolder == null || TextUtils.isEmpty(null)) {
                throw new RuntimeException("KeyConfig can not be null!");
            }
            OkHttpClient client = RequestManager.getInstance().getClient();
            Request.Builder builder = new Request.Builder();
            String appKey = RequestManager.appKey;
            builder.url(app.retrofit.ApiClient.baseUrl() + "v1/utils/get_app_config?key=null");
            Request request = builder.build();
            // The flag is set before enqueue so needsRefresh reports false while the call is
            // pending. One flag covers every entry, so the first callback to finish clears it.
            this.loading = true;
            new RealCall(client, request, false).enqueue(new Callback() {
                @Override
                public final void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                    KeyConfigCache keyConfigCache = KeyConfigCache.this;
                    keyConfigCache.loading = false;
                    ResponseBody body = response.body();
                    if (body != null) {
                        try {
                            String string = body.string();
                            ResultData parse = (ResultData) LoganSquare.parse(string, (ParameterizedType) null);
                            // The parsed result replaces the holder's previous one even when it is
                            // null, after which getConfig returns null.
                            configHolder.result = parse;
                            if (parse != null && parse.data != null && "sticker2".equals(null)) {
                                if (!TextUtils.isEmpty(string)) {
                                    keyConfigCache.fileCache.write(string);
                                }
                            }
                            // Removing a cleared reference shifts the next element into slot i, so
                            // i is decremented to examine that slot again.
                            for (int i = 0; i < KeyConfigCache.this.observers.size(); i++) {
                                Reference weakReference = (WeakReference) KeyConfigCache.this.observers.get(i);
                                if (weakReference == null || weakReference.get() == null) {
                                    KeyConfigCache.this.observers.remove(i);
                                    i--;
                                }
                                else if (configHolder.getConfig() != null) {
                                    ((KeyedConfig) weakReference.get()).getKey();
                                    throw null;
                                }
                            }
                        } catch (Throwable th) {
                            // failures while parsing or notifying are ignored
                        }
                    }
                }

                @Override
                public final void onFailure(@NonNull Call call, @NonNull IOException iOException) {
                    KeyConfigCache.this.loading = false;
                }
            });
        }
    }

    public static KeyConfigCache getInstance() {
        // Creation is locked on RefreshableCache.class so that concurrent first calls build only
        // one instance.
        synchronized (RefreshableCache.class) {
            if (instance == null) {
                instance = new KeyConfigCache();
            }
        }
        return instance;
    }

    public interface KeyedConfig<T extends Config> {
        String getKey();
    }
}
