/*
 * Describes a charge animation as two zip URLs plus frame ranges, and writes itself to a Parcel
 * field by field so it can pass between Android components. INTERNAL is a built-in instance whose
 * URLs are built from ApiClient.baseUrl(). The valid property reports whether both zips and the
 * ranges are usable.
 */
package com.tallatro.charge.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ChargeAnimContent(
    val bgColor: String?,
    val numZip: String?,
    val chargeZip: String?,
    val chargeRanges: ChargeRanges?,
) : Parcelable {

    companion object {

        val INTERNAL: ChargeAnimContent = ChargeAnimContent(
            null,
            app.retrofit.ApiClient.baseUrl() + "picture/charge/1664449632687_num_webp_1080*1920.zip",
            app.retrofit.ApiClient.baseUrl() + "picture/charge/1664449632531_charge_webp_1080*1920.zip",
            ChargeRanges(Range(0, 15), Range(16, 34), Range(35, 50))
        )

        @JvmField
        val CREATOR: Parcelable.Creator<ChargeAnimContent> = object : Parcelable.Creator<ChargeAnimContent> {

            override fun createFromParcel(parcel: Parcel): ChargeAnimContent {
                return ChargeAnimContent(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if(parcel.readInt()==0) null else ChargeRanges.CREATOR.createFromParcel(parcel),
                )
            }

            override fun newArray(size: Int): Array<ChargeAnimContent?> {
                return arrayOfNulls(size)
            }
        }
    }

    val valid: Boolean
        get() = try {
            // A null or empty zip, null ranges, or any exception from the range checks all give
            // false.
            !numZip.isNullOrEmpty() && !chargeZip.isNullOrEmpty() && chargeRanges?.valid == true
        } catch (e: Exception) {
            false
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bgColor)
        parcel.writeString(numZip)
        parcel.writeString(chargeZip)
        if(chargeRanges==null) {
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            chargeRanges.writeToParcel(parcel, flags)
        }
    }
}
