/*
 * Bundles optional background sources (a color, an image or video URI, box elements or parallax),
 * all null by default.
 */
package com.tallatro.charge.data.model

import android.net.Uri
import androidx.annotation.Keep
import com.kk.parallax3d.model.Parallax
import com.tallatro.jbox2d.BoxElements

@Keep
data class BgContent(
    val bgColor: Int? = null,
    val imageUri: Uri? = null,
    val videoUri: Uri? = null,
    val boxElements: BoxElements? = null,
    val parallax: Parallax? = null
)
