package app.retrofit;

import android.os.Handler;
import android.os.Looper;

import com.bralerix.plugin.manager.App;
import com.ikeyboard.theme.blue.paris.butterfly.R;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one base-URL setting of the app's network code: the string resource base_url, read through
 * App.getContext(); a test may point it at its own server. Every Retrofit service and every url
 * on the former placeholder hosts is built from it.
 */
public final class ApiClient {
    public static String baseUrl;
    public static final OkHttpClient client = new OkHttpClient();
    private static Retrofit retrofit;

    public static String baseUrl() {
        if (baseUrl == null) {
            baseUrl = App.getContext().getString(R.string.base_url);
        }
        return baseUrl;
    }

    /**
     * A Retrofit on the current base URL, with the given client (null: the shared one); answers
     * are handed over on the main thread, as Retrofit does on a device.
     */
    public static Retrofit retrofit(OkHttpClient httpClient) {
        Handler main = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder().baseUrl(baseUrl()).client(httpClient != null ? httpClient : client)
                .callbackExecutor(main::post).addConverterFactory(GsonConverterFactory.create()).build();
    }

    public static synchronized Retrofit retrofit() {
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl())) {
            retrofit = retrofit(null);
        }
        return retrofit;
    }
}
