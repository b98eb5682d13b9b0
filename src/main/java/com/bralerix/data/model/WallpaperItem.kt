/*
 * Wraps a single Wallpaper so it can be listed as an Item.
 */
package com.bralerix.data.model

import com.bralerix.data.model.wallpaper.Wallpaper

data class WallpaperItem(val wallpaper: Wallpaper) : Item
