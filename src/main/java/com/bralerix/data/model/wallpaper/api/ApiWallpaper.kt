/*
 * Models one wallpaper entry with a required integer type and every other field nullable.
 */
package com.bralerix.data.model.wallpaper.api

import android.os.Parcelable
import androidx.annotation.Keep
import com.bralerix.data.model.wallpaper.Author
import com.bralerix.data.model.wallpaper.Lock
import com.bralerix.data.model.wallpaper.WallpaperContent
import kotlinx.parcelize.Parcelize

/**
 * Parcelize requires WallpaperContent, Author and Lock to be parcelable too.
 */
@Keep
@Parcelize
data class ApiWallpaper(
    val type: Int,
    val key: String?,
    val title: String?,
    val content: WallpaperContent?,
    val thumbUrl: String?,
    val author: Author?,
    val lock: Lock?
) : Parcelable
