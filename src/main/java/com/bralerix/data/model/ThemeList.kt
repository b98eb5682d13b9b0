/*
 * Gson model that maps the JSON theme_list field to a nullable theme list; EMPTY holds null.
 */
package com.bralerix.data.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as b

@Keep
data class ThemeList(
        @b("theme_list")
        val themes: List<Theme>?
) {
    companion object {
        val EMPTY = ThemeList(null)
    }
}
