/*
 * Retrofit endpoints for theme data: one theme by key with gif=1, and one category's themes with
 * pageSize fixed at 100; both return calls wrapped in ResultData.
 */
package app.theme.api;

import retrofit2.Call;

import com.kika.kikaguide.moduleBussiness.theme.model.Theme;
import com.bralerix.data.model.ThemeList;
import com.bralerix.model.app.ResultData;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface ThemeApi {
    @GET("themes/{key}?gif=1")
    Call<ResultData<Theme>> getTheme(@Path("key") String key);

    @GET("categories/{key}/themesByPage?pageSize=100")
    Call<ResultData<ThemeList>> getThemesByCategory(@Path("key") String key);
}
