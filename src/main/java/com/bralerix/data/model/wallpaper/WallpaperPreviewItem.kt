/*
 * An Item carrying an optional wallpaper and an optional BgContent, defaulting to null.
 */
package com.bralerix.data.model.wallpaper

import com.bralerix.data.model.Item
import com.tallatro.charge.data.model.BgContent

data class WallpaperPreviewItem(
    val wallpaper: Wallpaper?,
    val bgContent: BgContent? = null
) : Item
