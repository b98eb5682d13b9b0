/*
 * Holds an author name that can cross Android component boundaries as a Parcelable; the name is
 * the only value written and read, so writeToParcel and CREATOR must stay in step.
 */
package com.bralerix.data.model.wallpaper

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Author(val name: String): Parcelable {
    /**
     * True only when the name has at least one character.
     */
    val valid: Boolean
        get() {
            return try {
                name.isNotEmpty()
            } catch (e: Exception) {
                false
            }
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(p0: Parcel, p1: Int) {
        p0.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Author> {
            // The non-null assertion throws if the parcel holds a null string.
            override fun createFromParcel(p0: Parcel) = Author(p0.readString()!!)
            override fun newArray(p0: Int) = arrayOfNulls<Author>(p0)
        }
    }
}
