package app.charge.network;

import com.bralerix.data.model.charge.WelroLixData;
import com.bralerix.data.model.wallpaper.api.ApiWallpaper;
import com.bralerix.data.model.wallpaper.api.ApiWallpaperData;
import com.bralerix.plugin.request.model.ItemWrapper;
import com.bralerix.plugin.request.model.ResultData;

import kotlin.coroutines.Continuation;

import httpapi.HttpGet;
import httpapi.PathParam;
import httpapi.QueryParam;

/**
 * Results arrive through the trailing continuation of each call.
 */
public interface ResourceApi {
    /**
     * Pages are requested by offset and fetch_size; the page name fills the path segment.
     */
    @HttpGet("/v1/api/pack/page/{page_name}")
    Object getChargePacks(@PathParam("page_name") String pageName, @QueryParam("offset") int offset, @QueryParam("fetch_size") int fetchSize, Continuation<? super ResultData<WelroLixData>> continuation);

    /**
     * The wallpaper calls also send source_width and source_height as query values.
     */
    @HttpGet("/v1/api/wallpaper/page/new/{page_name}")
    Object getWallpaperPage(@PathParam("page_name") String pageName, @QueryParam("offset") int offset, @QueryParam("fetch_size") int fetchSize, @QueryParam("source_width") int sourceWidth, @QueryParam("source_height") int sourceHeight, Continuation<? super ResultData<ApiWallpaperData>> continuation);

    @HttpGet("/v1/api/wallpaper/{key}/resource")
    Object getWallpaperResource(@PathParam("key") String key, @QueryParam("source_width") int sourceWidth, @QueryParam("source_height") int sourceHeight, Continuation<? super ResultData<ItemWrapper<ApiWallpaper>>> continuation);
}
