package app.data.remote

import app.charge.network.OptionalHeaderInterceptor
import app.charge.network.ResourceApi
import app.retrofit.ApiClient
import com.bralerix.data.model.charge.WelroLixData
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.data.model.wallpaper.WallpaperData
import com.bralerix.data.model.wallpaper.api.TransformationsKt
import com.bralerix.plugin.manager.App
import errors.ServerException
import java.io.IOException
import okhttp3.OkHttpClient
import retrofit2.HttpException

/**
 * Charge packs and wallpapers from the content server (ResourceApi on the base-URL setting). Pages
 * are asked by offset; the display size goes along for the wallpaper images.
 */
object WallpaperRemoteDataSource {
    private const val FETCH_SIZE = 30

    private val client = OkHttpClient.Builder()
        .addInterceptor(OptionalHeaderInterceptor(null, System.getProperty("http.agent")))
        .build()

    private val api: ResourceApi
        get() = ApiClient.retrofit(client).create(ResourceApi::class.java)

    private val width get() = App.getContext().resources.displayMetrics.widthPixels
    private val height get() = App.getContext().resources.displayMetrics.heightPixels

    /** A page of charge packs; a page the server doesn't hold throws ServerException. */
    suspend fun getChargePacks(pageName: String, offset: Int, limit: Int): WelroLixData {
        val result = api.getChargePacks(pageName, offset, limit)
        if (result.errorCode != 0) throw ServerException(result.errorCode, result.errorMsg)
        return result.data ?: WelroLixData.EMPTY
    }

    /** The wallpaper of that key; null when the server doesn't hold it or can't be reached. */
    suspend fun getWallpaper(key: String): Wallpaper? = orNull {
        val result = api.getWallpaperResource(key, width, height)
        if (result.errorCode != 0) null else result.data?.item?.let { TransformationsKt.toWallpaper(it) }
    }

    /** A page of wallpapers from offset; null when the server doesn't hold it or can't be reached. */
    suspend fun getWallpapers(pageName: String, offset: Int): WallpaperData? = orNull {
        val result = api.getWallpaperPage(pageName, offset, FETCH_SIZE, width, height)
        if (result.errorCode != 0) null else result.data?.let { TransformationsKt.toWallpaperData(it) }
    }

    private inline fun <T> orNull(block: () -> T?): T? = try {
        block()
    } catch (e: IOException) {
        null
    } catch (e: HttpException) {
        null
    }
}
