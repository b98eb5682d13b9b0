/*
 * Parcelable lock descriptor carrying one integer type, written and read back as a single int.
 */
package com.bralerix.data.model.wallpaper

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Lock(val type: Int) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(p0: Parcel, p1: Int) {
        p0.writeInt(type)
    }

    companion object {
        /**
         * lock type
         */
        const val LOCK_NONE = 0
        const val LOCK_VIDEO = 1

        @JvmField
        val CREATOR = object : Parcelable.Creator<Lock> {
            override fun createFromParcel(p0: Parcel) = Lock(p0.readInt())
            override fun newArray(p0: Int) = arrayOfNulls<Lock>(p0)
        }
    }
}
