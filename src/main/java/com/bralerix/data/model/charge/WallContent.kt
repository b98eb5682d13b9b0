/*
 * Plain data record with a key, title, image URL, optional video URL and optional BoxElements and
 * Parallax objects. It implements Parcelable by hand so it can be passed between Android
 * components. writeToParcel and CREATOR must handle the fields in the same order. valid decides
 * whether the record is usable.
 */
package com.bralerix.data.model.charge

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.kk.parallax3d.model.Parallax
import com.tallatro.jbox2d.BoxElements

@Keep
data class WallContent(
    val key: String,
    val title: String,
    val imageUrl: String,
    val videoUrl: String? = null,
    val gravityImage: BoxElements? = null,
    val parallax: Parallax? = null
) : Parcelable {
    /**
     * True only when both key and imageUrl are non-empty; title and the optional fields are not
     * checked.
     */
    val valid: Boolean
        get() {
            return try {
                key.isNotEmpty() && imageUrl.isNotEmpty()
            } catch (e: Exception) {
                false
            }
        }

    override fun describeContents(): Int = 0

    /**
     * Write order is key, title, imageUrl, videoUrl, gravityImage, parallax; createFromParcel
     * reads in exactly this order, so both must change together.
     */
    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(key)
        parcel.writeString(title)
        parcel.writeString(imageUrl)
        parcel.writeString(videoUrl)
        parcel.writeParcelable(gravityImage, i)
        parcel.writeParcelable(parallax, i)
    }

    companion object CREATOR : Parcelable.Creator<WallContent> {
        override fun createFromParcel(parcel: Parcel): WallContent {
            // The !! on the first three strings throws if the parcel holds null there; the nested
            // Parcelables load through this class's class loader.
            return WallContent(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readParcelable(WallContent::class.java.classLoader),
                parcel.readParcelable(WallContent::class.java.classLoader),
            )
        }

        override fun newArray(size: Int): Array<WallContent?> {
            return arrayOfNulls(size)
        }
    }
}
