/*
 * Groups the start, loop and end frame ranges of a charge animation and parcels them as three
 * Range entries in that order; valid holds only if all three ranges are valid.
 */
package com.tallatro.charge.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ChargeRanges(
    val startRange: Range,
    val loopRange: Range,
    val endRange: Range
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChargeRanges> =
            object : Parcelable.Creator<ChargeRanges> {

                override fun createFromParcel(parcel: Parcel): ChargeRanges {
                    // Reads the three ranges in the same order writeToParcel writes them;
                    // reordering either side would swap the ranges.
                    return ChargeRanges(
                        Range.CREATOR.createFromParcel(parcel),
                        Range.CREATOR.createFromParcel(parcel),
                        Range.CREATOR.createFromParcel(parcel),
                    )
                }

                override fun newArray(size: Int): Array<ChargeRanges?> {
                    return arrayOfNulls(size)
                }
            }
    }

    val valid: Boolean
        get() = try {
            startRange.valid && loopRange.valid && endRange.valid
        } catch (e: Exception) {
            false
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        startRange.writeToParcel(parcel, flags)
        loopRange.writeToParcel(parcel, flags)
        endRange.writeToParcel(parcel, flags)
    }
}
