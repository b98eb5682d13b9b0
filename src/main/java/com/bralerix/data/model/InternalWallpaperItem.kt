package com.bralerix.data.model

/** The app's bundled wallpaper, the first cell of the wallpaper tab. */
object InternalWallpaperItem : Item
