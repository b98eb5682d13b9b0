/*
 * Wraps a list of wallpapers as a single value.
 */
package com.bralerix.data.model.wallpaper

import androidx.annotation.Keep

@Keep
data class History(
    val wallpapers: List<Wallpaper>
)
