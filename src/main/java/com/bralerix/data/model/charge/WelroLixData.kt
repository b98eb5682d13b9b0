/*
 * Holds a list of WelroLixSection plus an offset and moves them through an Android Parcel.
 * writeToParcel writes the section count, then each section inline, then the offset, and CREATOR
 * reads them back in that same order, so both must change together.
 */
package com.bralerix.data.model.charge

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class WelroLixData(val sections: List<WelroLixSection>, val offset: Int = -1) : Parcelable {
    val valid: Boolean
        get() = try {
            offset >= -1 && sections.all { it.valid }
        } catch (e: Exception) {
            false
        }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(sections.size)
        sections.forEach { it.writeToParcel(out, flags) }
        out.writeInt(offset)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WelroLixData> {
            override fun createFromParcel(parcel: Parcel): WelroLixData {
                val sections = List(parcel.readInt()) { WelroLixSection.CREATOR.createFromParcel(parcel) }
                val offset = parcel.readInt()
                return WelroLixData(sections, offset)
            }

            override fun newArray(size: Int): Array<WelroLixData?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Has no sections and the default offset of -1, so valid is true for it.
         */
        val EMPTY = WelroLixData(emptyList())
    }
}
