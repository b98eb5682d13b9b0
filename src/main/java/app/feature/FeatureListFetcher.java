/*
 * Fetches the server feature list synchronously and returns its data object as a JSON string. The
 * method builds the feature_list URL and adds an install_age query parameter computed from a
 * timestamp stored in PrefStore. It then runs a GET on the shared OkHttp client and unwraps the
 * JSON envelope. A nonzero errorCode becomes a FeatureListException, while a non-2xx status, an
 * empty body, unparseable JSON or a missing data object each yield null.
 */
package app.feature;

import android.text.TextUtils;
import android.util.Log;

import com.bralerix.request.RequestManager;

import core.AppContextHolder;
import core.Components;


import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutorService;

import org.json.JSONException;
import org.json.JSONObject;

import prefs.PrefStore;
import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class FeatureListFetcher {

    private static final String TAG = "FC.Request";

    /**
     * Blocks the calling thread on call.execute(); an IOException from the request is logged and
     * rethrown.
     */
    public static String fetchFeatureList()
            throws FeatureListException, IOException
    {
        String str = null;
        String featureListUrl;
        if (!TextUtils.isEmpty(null))
        {
            featureListUrl = null;
        } else
        {
            ExecutorService executor = AppExecutors.executor;
            Objects.requireNonNull(AppExecutors.ComponentHolder.instance.getComponent());
            featureListUrl = app.retrofit.ApiClient.baseUrl() + "v1/utils/feature_list";
        }

        Map params = new HashMap<>();
        ExecutorService executor = AppExecutors.executor;
        // Objects.requireNonNull throws NullPointerException if the component holder has no
        // component, so the component must be set up before calling.
        Objects.requireNonNull((Components.RequestConfig) AppExecutors.ComponentHolder.instance.getComponent());

        long l;
        // install_age is whole seconds since the stored millisecond timestamp. A timestamp stored
        // 90,500 ms ago gives 90, a future timestamp clamps to 0, and no stored value sends 0. A
        // non-numeric stored value makes Long.parseLong throw NumberFormatException.
        if (TextUtils.isEmpty(PrefStore.getString(AppContextHolder.get().getContext())))
        {
            l = 0L;
        } else
        {
            l = System.currentTimeMillis() - Long.parseLong(PrefStore.getString(AppContextHolder.get().getContext()));
            l = (int)(l / 1000L);
            if (l <= 0L)
            {
                l = 0L;
            }
        }
        params.put("install_age", String.valueOf((int)l));
        Objects.requireNonNull((Components.RequestConfig) AppExecutors.ComponentHolder.instance.getComponent());
        OkHttpClient client = RequestManager.getInstance().getClient();
        HttpUrl.Builder urlBuilder = HttpUrl.get(featureListUrl).newBuilder();
        for (Map.Entry entry : (Set<Map.Entry>) params.entrySet())
        {
            urlBuilder.addQueryParameter((String) entry.getKey(), (String) entry.getValue());
        }
        HttpUrl url = urlBuilder.build();
        if (Log.isLoggable(TAG, Log.VERBOSE))
        {
            Log.v(TAG, "Request.get request url is " + url);
        }
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.method("GET", null);
        requestBuilder.url(urlBuilder.build());
        Call call = client.newCall(requestBuilder.build());
        Response response;
        try
        {
            response = call.execute();
        }
        catch (IOException e)
        {
            if (Log.isLoggable(TAG, Log.ERROR))
            {
                Log.e(TAG, "execute request failed", e);
            }
            throw e;
        }
        String s;
        if (response.code() >= 200 && response.code() < 300)
        {
            s = response.body().string();
            if (Log.isLoggable(TAG, Log.VERBOSE))
            {
                Log.v(TAG, "Request.get result is\n\t" + s);
            }
        } else
        {
            // Non-2xx responses are closed here because their body is never read.
            response.close();
            s = null;
        }
        if (TextUtils.isEmpty(s))
        {
            return str;
        }
        JSONObject jsonobject;
        try
        {
            jsonobject = new JSONObject(s);
        }
        catch (JSONException e)
        {
            return str;
        }
        // An envelope without errorCode defaults to -1 and is therefore treated as an error, with
        // the message defaulting to unknown.
        int errorCode = jsonobject.optInt("errorCode", -1);
        if (errorCode != 0)
        {
            throw new FeatureListException(errorCode, jsonobject.optString("errorMsg", "unknown"));
        }
        JSONObject data = jsonobject.optJSONObject("data");
        if (data == null)
            return str;

        str = data.toString();
        return str;
    }
}
