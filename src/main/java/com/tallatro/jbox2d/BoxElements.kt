/*
 * Carries a background color, a background URL and a list of Element items through a Parcel. The
 * two strings go first, then a count, then each element writes its own fields inline.
 * createFromParcel reads the count back and rebuilds that many elements with
 * Element.createFromParcel, so both sides must keep the same field order.
 */
package com.tallatro.jbox2d

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class BoxElements(
    val bgColor: String,
    val bgUrl: String,
    val elements: List<Element>
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(bgColor)
        dest.writeString(bgUrl)
        // The size comes before the items so the reader knows how many to read; three elements
        // give the int 3 followed by three url, density and shape groups.
        dest.writeInt(elements.size)
        for (element in elements) {
            element.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BoxElements> {
        override fun createFromParcel(parcel: Parcel): BoxElements {
            // The non-null assertions throw if either string reads back as null.
            return BoxElements(
                parcel.readString()!!,
                parcel.readString()!!,
                mutableListOf<Element>().apply {
                    repeat(parcel.readInt()) {
                        add(Element.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<BoxElements?> {
            return arrayOfNulls(size)
        }

    }

}
