package com.bralerix.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One theme of a server theme list (categories/{key}/themesByPage, lists/{name}/themes).
 */
@Keep
data class Theme(
        val key: String? = null,
        val name: String? = null,
        @SerializedName("pkg_name")
        val packageName: String = "",
        val preview: String? = null,
        val previewCompress: String? = null,
        val icon: String? = null,
        @SerializedName("download_url")
        val downloadUrl: String? = null
) {
    /** The small preview when the server gives one, else the full preview. */
    val thumbUrl: String?
        get() = previewCompress ?: preview

    /** The theme as the app's Parcelable item, for the detail screen's "key_item" extra. */
    val item: com.bralerix.model.app.Item
        get() = com.bralerix.model.app.Item().also {
            it.key = key
            it.pkgName = packageName
        }

    companion object {
        @JvmField
        val EMPTY = Theme()
    }
}
