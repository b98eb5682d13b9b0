/*
 * Retrofit endpoints for paged charge packs and wallpapers, declared as Kotlin suspend calls that
 * deliver a ResultData through the trailing Continuation.
 */
package app.charge.network;

import com.bralerix.data.model.charge.WelroLixData;
import com.bralerix.data.model.wallpaper.api.ApiWallpaper;
import com.bralerix.data.model.wallpaper.api.ApiWallpaperData;
import com.bralerix.plugin.request.model.ItemWrapper;
import com.bralerix.model.app.ResultData;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ResourceApi {
    /**
     * offset and fetch_size page through the named pack page; no screen size is sent for packs.
     */
    @GET("/v1/api/pack/page/{page_name}")
    Object getChargePacks(@Path("page_name") String pageName, @Query("offset") int offset, @Query("fetch_size") int fetchSize, Continuation<? super ResultData<WelroLixData>> continuation);

    /**
     * source_width and source_height send the target dimensions along with the paging values.
     */
    @GET("/v1/api/wallpaper/page/new/{page_name}")
    Object getWallpaperPage(@Path("page_name") String pageName, @Query("offset") int offset, @Query("fetch_size") int fetchSize, @Query("source_width") int sourceWidth, @Query("source_height") int sourceHeight, Continuation<? super ResultData<ApiWallpaperData>> continuation);

    /**
     * Fetches one wallpaper by key, wrapped in an ItemWrapper, sized by the same source
     * dimensions.
     */
    @GET("/v1/api/wallpaper/{key}/resource")
    Object getWallpaperResource(@Path("key") String key, @Query("source_width") int sourceWidth, @Query("source_height") int sourceHeight, Continuation<? super ResultData<ItemWrapper<ApiWallpaper>>> continuation);
}
