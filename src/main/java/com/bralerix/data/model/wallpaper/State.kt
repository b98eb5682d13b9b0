/*
 * Parcelable holder of one int, unlockedType, written and restored as a single int.
 */
package com.bralerix.data.model.wallpaper

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class State(var unlockedType: Int) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(unlockedType)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<State> {
            override fun createFromParcel(p0: Parcel) = State(p0.readInt())
            override fun newArray(p0: Int) = arrayOfNulls<State>(p0)
        }
    }
}
