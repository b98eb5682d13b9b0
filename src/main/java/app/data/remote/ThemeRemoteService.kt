package app.data.remote

import app.charge.network.ThemeApiService
import app.retrofit.ApiClient
import com.bralerix.data.model.ThemeList
import com.kika.kikaguide.moduleBussiness.theme.model.Theme
import java.io.IOException
import retrofit2.HttpException

/** The theme calls of the content server (ThemeApiService on the base-URL setting). */
open class ThemeRemoteService {
    val api: ThemeApiService
        get() = ApiClient.retrofit().create(ThemeApiService::class.java)
}

/** The theme of that key or package name; null when the server doesn't hold it or can't be reached. */
suspend fun fetchTheme(service: ThemeRemoteService, key: String): Theme? {
    return try {
        val response = service.api.getThemeDetail(key)
        if (response.hasSuccessful()) response.data else null
    } catch (e: IOException) {
        null
    } catch (e: HttpException) {
        null
    }
}

/** One page of a category's themes (ServiceLocator.categoryThemesSource); ThemeList.EMPTY on any error. */
class CategoryThemesSource : ThemeRemoteService() {
    suspend fun getCategoryThemes(category: String, page: Int, limit: Int): ThemeList {
        return try {
            val response = api.getThemesByPage(category, page, limit)
            if (response.hasSuccessful()) response.data ?: ThemeList.EMPTY else ThemeList.EMPTY
        } catch (e: IOException) {
            ThemeList.EMPTY
        } catch (e: HttpException) {
            ThemeList.EMPTY
        }
    }
}
