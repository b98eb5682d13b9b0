/*
 * Retrofit endpoints for one designer's themes and profile, each returned as a DataStream of a
 * Result, with relative paths resolved under the base URL.
 */
package app.theme.network;

import com.kika.kikaguide.moduleBussiness.theme.model.Designer;
import com.bralerix.data.model.ThemeList;
import com.kika.network.bean.Result;

import retrofit2.http.GET;
import retrofit2.http.Path;

import reactive.DataStream;

public interface ThemeApi {
    @GET("designers/{key}/themes")
    DataStream<Result<ThemeList>> getThemes(@Path("key") String designerKey);

    @GET("designers/{key}/info")
    DataStream<Result<Designer>> getDesignerInfo(@Path("key") String designerKey);
}
