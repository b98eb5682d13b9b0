/*
 * Retrofit suspend endpoints for one theme's detail and for a category's themes page by page, each
 * answered as an ApiResponse.
 */
package app.charge.network;

import com.kika.kikaguide.moduleBussiness.theme.model.Theme;
import com.bralerix.data.model.ApiResponse;
import com.bralerix.data.model.ThemeList;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ThemeApiService {
    /**
     * The path has no leading slash, so it resolves under the base URL's path, and gif=1 is always
     * sent.
     */
    @GET("themes/{key}?gif=1")
    Object getThemeDetail(@Path("key") String key, Continuation<? super ApiResponse<Theme>> continuation);

    @GET("categories/{key}/themesByPage")
    Object getThemesByPage(@Path("key") String key, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize, Continuation<? super ApiResponse<ThemeList>> continuation);
}
