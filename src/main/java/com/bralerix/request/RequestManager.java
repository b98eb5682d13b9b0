/*
 * Builds Retrofit services for the theme-list and sticker endpoints from ApiClient's retrofit
 * instance, and shares one Gson and ApiClient's OkHttp client. Callback turns Retrofit's two entry
 * points, onResponse and onFailure, into outcome hooks. Each hook has an empty default, so a
 * subclass overrides only what it needs, and every answer ends with onComplete.
 */
package com.bralerix.request;

import android.content.Context;

import app.retrofit.ApiClient;

import com.bralerix.data.model.ThemeList;
import com.bralerix.model.Sticker2;
import com.bralerix.model.app.ResultData;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The app's request entry for theme lists and stickers: Retrofit services on the base-URL setting
 * (ApiClient) and the Callback that sorts each answer into its outcome.
 */
public final class RequestManager {
    public static final Gson gson = new Gson();
    public static String appKey = "";

    /**
     * Holder is loaded on the first getInstance, so the singleton is made lazily, and the JVM's
     * class initialization makes that thread-safe.
     */
    public static final class Holder {
        public static final RequestManager instance = new RequestManager();
    }

    public static RequestManager getInstance() {
        return Holder.instance;
    }

    public OkHttpClient getClient() {
        return ApiClient.client;
    }

    public Api getApi() {
        // Creates a new service proxy on every call.
        return ApiClient.retrofit().create(Api.class);
    }

    /**
     * The context is ignored; this is the same as getApi().
     */
    public Api getApi(Context context) {
        return getApi();
    }

    public ApiService getApiService() {
        return ApiClient.retrofit().create(ApiService.class);
    }

    public interface Api {
        /**
         * Paths are relative to the base URL that ApiClient configures.
         */
        @GET("lists/{name}/themes")
        Call<ResultData<ThemeList>> getThemeList(@Path("name") String name);

        @GET("stickers/groups/{key}")
        Call<ResultData<Sticker2.Stickers>> getStickerGroup(@Path("key") String key, @Query("lang") String lang);

        @GET("stickers/recommend")
        Call<ResultData<Sticker2.Stickers>> getRecommendStickers(@Query("exclude") String exclude);

        @GET("stickers/trending")
        Call<ResultData<Sticker2.Stickers>> getTrendingStickers(@Query("pageNum") int page, @Query("pageSize") int size);
    }

    public interface ApiService {
        @Multipart
        @POST("stickers/upload")
        Call<ResultData<Sticker2.StickerGroup>> uploadStickers(@Part List<MultipartBody.Part> parts);
    }

    /** An answer the server gave with a non-zero errorCode. */
    public static final class Error {
        public final int code;
        public final String message;

        public Error(int code, String message) {
            this.code = code;
            this.message = message;
        }
    }

    /**
     * Sorts an answer: success, an error the server reported (errorCode != 0), an HTTP failure,
     * a network failure, a cancel, or any other failure (e.g. an unreadable answer); onComplete
     * ends every answer. Each outcome is offered under the names the app's callbacks override.
     */
    public abstract static class Callback<T> implements retrofit2.Callback<T> {
        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            // For a non-2xx answer Retrofit leaves the body null, so only the successful branches
            // use it.
            T body = response.body();
            if (!response.isSuccessful()) {
                // On an HTTP failure the Response overloads of onServerError and onFailure are
                // chosen by argument type; for example, a 404 calls both with the status message,
                // then onComplete(response).
                onServerError(response, response.message());
                onFailure(response, response.message());
            } else if (body instanceof ResultData && ((ResultData) body).errorCode != 0) {
                ResultData result = (ResultData) body;
                Error error = new Error(result.errorCode, result.errorMsg);
                onServerError(error, result.errorMsg);
                onRequestError(error, result.errorMsg);
            } else {
                onSuccess(response, body);
                onResult(response, body);
            }
            onComplete(response);
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            // Cancel is checked first, so a cancelled call's IOException reaches onCancel rather
            // than onNetworkError.
            if (call.isCanceled()) {
                onCancel(null);
            } else if (t instanceof IOException) {
                onNetworkError((IOException) t);
            } else {
                onException(t);
                onUnknownError(t);
            }
            // No Response exists for these outcomes, so onComplete gets null.
            onComplete(null);
        }

        /**
         * Each outcome calls two hook names, such as onSuccess and onResult, so a subclass that
         * overrides either one is told.
         */
        public void onSuccess(Response response, Object result) {
        }

        public void onResult(Response response, Object result) {
        }

        public void onServerError(Error error, String message) {
        }

        public void onRequestError(Error error, String message) {
        }

        public void onServerError(Response response, String message) {
        }

        /**
         * This overloads rather than overrides Retrofit's onFailure(Call, Throwable), since the
         * parameter types differ.
         */
        public void onFailure(Response response, String message) {
        }

        public void onNetworkError(IOException e) {
        }

        public void onCancel(Response response) {
        }

        public void onException(Throwable t) {
        }

        public void onUnknownError(Throwable t) {
        }

        public void onComplete(Response response) {
        }
    }
}
