package com.bralerix.tortaren.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * A named group of DIY backgrounds (image urls or file paths).
 */
@Keep
@Parcelize
data class BackgroundGroup(
    val name: String,
    val backgrounds: List<String>
) : Parcelable
