/*
 * Groups wallpapers into one section; ApiWallpaperData holds a list of these.
 */
package com.bralerix.data.model.wallpaper.api

import androidx.annotation.Keep

@Keep
data class ApiWallpaperSection(
    val items: List<ApiWallpaper>
)
