/*
 * Wraps a list of BackgroundGroup values so the whole list travels as one Parcelable.
 */
package com.bralerix.tortaren.bg

import android.os.Parcelable
import androidx.annotation.Keep
import com.bralerix.tortaren.model.BackgroundGroup
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class BackgroundList(
    val backgroundList: List<BackgroundGroup>
) : Parcelable
