/*
 * Describes one element by URL, density and shape, parcelled as a string, a float and an int in
 * that order.
 */
package com.tallatro.jbox2d

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class Element(val url: String, val density: Float, val shape: Int) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeFloat(density)
        dest.writeInt(shape)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Element> {
        override fun createFromParcel(parcel: Parcel): Element {
            // Reads the fields in write order; the assertion throws if the url reads back as null.
            return Element(parcel.readString()!!, parcel.readFloat(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<Element?> {
            return arrayOfNulls(size)
        }

    }

}
