/*
 * Holds a titled page of wallpaper sections plus an integer offset.
 */
package com.bralerix.data.model.wallpaper.api

import androidx.annotation.Keep

@Keep
data class ApiWallpaperData(
    val title: String?,
    val sections: List<ApiWallpaperSection>,
    val offset: Int
)
