/*
 * Describes what a wallpaper shows: a required image URL plus an optional video URL, BoxElements
 * and Parallax, and counts it as live when any optional part is present. Fields are written in
 * declaration order and CREATOR reads them back in that same order.
 */
package com.bralerix.data.model.wallpaper

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.kk.parallax3d.model.Parallax
import com.tallatro.jbox2d.BoxElements

@Keep
data class WallpaperContent(
    val imageUrl: String,
    val videoUrl: String?,
    val gravityImage: BoxElements?,
    val parallax: Parallax?
) : Parcelable {
    /**
     * Example: only imageUrl set gives false; adding any one non-null optional part gives true.
     */
    fun isLive(): Boolean {
        return videoUrl != null || gravityImage != null || parallax != null
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(p0: Parcel, p1: Int) {
        p0.writeString(imageUrl)
        p0.writeString(videoUrl)
        // writeParcelable accepts null, so absent parts come back as null from readParcelable.
        p0.writeParcelable(gravityImage, p1)
        p0.writeParcelable(parallax, p1)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WallpaperContent> {
            // The first string is asserted non-null because imageUrl is non-nullable.
            override fun createFromParcel(p0: Parcel) = WallpaperContent(
                p0.readString()!!,
                p0.readString(),
                p0.readParcelable(WallpaperContent::class.java.classLoader),
                p0.readParcelable(WallpaperContent::class.java.classLoader)
            )

            override fun newArray(p0: Int) = arrayOfNulls<WallpaperContent>(p0)
        }
    }
}
