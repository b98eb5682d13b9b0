/*
 * Describes a keyed, optionally titled group of WelroLixItems with layout and grid settings, and
 * round-trips it through an Android Parcel. Fields go out in declaration order with the item count
 * before the items, and CREATOR must read them back in the same order.
 */
package com.bralerix.data.model.charge

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.bralerix.data.model.Item

@Keep
data class WelroLixSection(
    val key: String,
    val title: String?,
    val layout: Int,
    val grid: Int,
    val items: List<WelroLixItem>
) : Parcelable, Item {
    val valid: Boolean
        get() = try {
            // Valid only for a non-empty key, a grid of 1, 2 or 3, a non-negative layout and all
            // items valid; an empty item list passes.
            key.isNotEmpty() && grid in 1..3 && layout >= 0 && items.all { it.valid }
        } catch (e: Exception) {
            false
        }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(key)
        out.writeString(title)
        out.writeInt(layout)
        out.writeInt(grid)
        out.writeInt(items.size)
        items.forEach { it.writeToParcel(out, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WelroLixSection> {
            override fun createFromParcel(parcel: Parcel): WelroLixSection {
                return WelroLixSection(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    List(parcel.readInt()) { WelroLixItem.CREATOR.createFromParcel(parcel) }
                )
            }

            override fun newArray(size: Int): Array<WelroLixSection?> {
                return arrayOfNulls(size)
            }
        }
    }
}
