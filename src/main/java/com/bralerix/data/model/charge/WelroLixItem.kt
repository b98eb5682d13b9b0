/*
 * Describes one section entry with its content, author and lock, and serialises it to an Android
 * Parcel. requireSectionItem supplies a default SectionItem when none is attached. CREATOR reads
 * fields in exactly the order writeToParcel writes them, so any change must be mirrored on both
 * sides.
 */
package com.bralerix.data.model.charge

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.bralerix.data.model.Item
import com.bralerix.data.model.SectionItem
import com.bralerix.data.model.wallpaper.Author
import com.bralerix.data.model.wallpaper.Lock
import com.tallatro.charge.data.model.ChargeAnimContent

@Keep
data class WelroLixItem(
    val title: String?,
    val key: String,
    val thumbUrl: String,
    val chargeAnimContent: ChargeAnimContent,
    val wallContent: WallContent,
    val author: Author,
    val lock: Lock,
    var sectionItem: SectionItem? = null
) : Parcelable, Item {
    val valid: Boolean
        get() = try {
            // Requires a non-empty key and thumbUrl, every nested part reporting valid, and a lock
            // type of zero or more; an exception from any check yields false.
            key.isNotEmpty() && thumbUrl.isNotEmpty() && chargeAnimContent.valid &&
                    wallContent.valid && author.valid && lock.type >= 0
        } catch (e: Exception) {
            false
        }

    fun requireSectionItem(): SectionItem {
        // The fallback is built fresh on each call and is not stored in sectionItem.
        return this.sectionItem ?: SectionItem(grid = 2)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(key)
        out.writeString(thumbUrl)
        // Written with its class name via writeParcelable, unlike the following fields, which are
        // written inline and read back through their own CREATOR.
        out.writeParcelable(chargeAnimContent, flags)
        wallContent.writeToParcel(out, flags)
        author.writeToParcel(out, flags)
        lock.writeToParcel(out, flags)
        // A 0 or 1 flag comes before the optional sectionItem so the reader knows whether to parse
        // it.
        if (sectionItem == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            sectionItem!!.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WelroLixItem> {
            override fun createFromParcel(parcel: Parcel): WelroLixItem {
                return WelroLixItem(
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readParcelable(WelroLixItem::class.java.classLoader)!!,
                    WallContent.CREATOR.createFromParcel(parcel),
                    Author.CREATOR.createFromParcel(parcel),
                    Lock.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else SectionItem.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<WelroLixItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
