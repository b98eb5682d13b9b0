/*
 * Holds an integer span from `from` to `to` and passes it through an Android Parcel as two ints,
 * written and read in the same order.
 */
package com.tallatro.charge.data.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class Range(
    val from: Int,
    val to: Int
) : Parcelable {

    /**
     * Equal ends count as valid, so 5..5 passes while 5..4 does not; nothing stops an invalid
     * range from being built.
     */
    val valid: Boolean
        get() = to >= from

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(from)
        dest.writeInt(to)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Range> {
        override fun createFromParcel(parcel: Parcel): Range {
            // The reads follow the write order, so swapping them would swap from and to.
            return Range(
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Range?> {
            return arrayOfNulls(size)
        }

    }

}
