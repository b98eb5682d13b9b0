/*
 * Fetches charge-pack and wallpaper data through WallpaperRemoteDataSource and enriches it before
 * returning it. For charge packs, each item is linked back to the section it belongs to. For
 * wallpapers, the results are reconciled with the wallpapers stored locally by WallpaperFiles, via
 * syncWallpaperState. A null remote result is passed through as null.
 */
package app.charge.network

import app.welrolix.data.WallpaperFiles
import app.data.remote.WallpaperRemoteDataSource
import app.wallpaper.syncWallpaperState
import com.bralerix.data.model.charge.WelroLixData
import com.bralerix.data.model.charge.toSectionItem
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.data.model.wallpaper.WallpaperData

object WallpaperRepository {
    /**
     * Returns the object itself.
     */
    val instance get() = this

    suspend fun getWelroLixData(key: String, currId: Int, limit: Int): WelroLixData {
        return WallpaperRemoteDataSource.getChargePacks(key, currId, limit).apply {
            // The section item is built once per section, and that same instance is assigned to
            // every item in it.
            sections.forEach { item ->
                val section = item.toSectionItem()
                item.items.forEach {
                    it.sectionItem = section
                }
            }
        }
    }

    suspend fun getWallpaper(id: String): Wallpaper? {
        return WallpaperRemoteDataSource.getWallpaper(id)?.apply {
            val localWallpapers = WallpaperFiles.instance.getWallpapers()
            // When nothing is stored locally, the fetched wallpaper is returned unchanged.
            if (localWallpapers.isNotEmpty()) {
                syncWallpaperState(this, localWallpapers)
            }
        }
    }

    suspend fun getWallpapers(sectionKey: String, cursor: Int): WallpaperData? {
        return WallpaperRemoteDataSource.getWallpapers(sectionKey, cursor)?.apply {
            val wallpapers = WallpaperFiles.instance.getWallpapers()
            // With no local wallpapers there is nothing to sync against, so the remote data is
            // returned as fetched.
            if (wallpapers.isEmpty()) {
                return@apply
            }
            sections.forEach { section ->
                section.items.forEach { item ->
                    syncWallpaperState(item, wallpapers)
                }
            }
        }
    }

}
