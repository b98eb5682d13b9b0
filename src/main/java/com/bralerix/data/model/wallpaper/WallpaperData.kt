package com.bralerix.data.model.wallpaper

import androidx.annotation.Keep

/** One page of wallpapers; [offset] is where the next page starts, -1 after the last. */
@Keep
data class WallpaperData(val title: String?, val sections: List<WallpaperSection>, val offset: Int)

@Keep
data class WallpaperSection(val items: List<Wallpaper>)
