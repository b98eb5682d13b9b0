/*
 * Parcelable section description holding a key, a title, a layout and a grid count (default 3).
 * writeToParcel and createFromParcel must handle the four fields in the same order, or the values
 * read back get shifted.
 */
package com.bralerix.data.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class SectionItem(
    val key: String = "",
    val title: String? = "",
    val layout: Int = 0,
    val grid: Int = 3
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(key)
        out.writeString(title)
        out.writeInt(layout)
        out.writeInt(grid)
    }
    companion object CREATOR : Parcelable.Creator<SectionItem> {
        override fun newArray(size: Int): Array<SectionItem?> = arrayOfNulls(size)
        /**
         * The non-null assertion on key holds for parcels written by writeToParcel, because key
         * itself is non-nullable.
         */
        override fun createFromParcel(parcel: Parcel) = SectionItem(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt())
    }
}
