/*
 * Holds merchant details whose fields map to snake_case JSON keys through SerializedName, and can
 * be passed as either Serializable or Parcelable. Parceling writes a single int, and Creator reads
 * it back before returning a new Merchant with default field values.
 */
package com.zenrelor.im_framework.impl.attachment.bean

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * 商户信息
 *
 */
class Merchant : Parcelable, Serializable {
    @SerializedName("agree_num")
    var agreeNum: Int = 0
    @SerializedName("freeze")
    var isFrozen: Boolean = false
    @SerializedName("merchant_addr")
    var merchantAddr: String? = null
    @SerializedName("merchant_id")
    var merchantId: Long = 0
    @SerializedName("merchant_image_url")
    var merchantImageUrl: String? = null
    @SerializedName("merchant_lat")
    var merchantLat: Double = 0.0
    @SerializedName("merchant_lng")
    var merchantLng: Double = 0.0
    @SerializedName("merchant_name")
    var merchantName: String? = null

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Only a marker is written; the fields are not carried through the parcel
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    class Creator : Parcelable.Creator<Merchant> {
        override fun createFromParcel(parcel: Parcel): Merchant {
            // This consumes the int that writeToParcel wrote, so the read position stays in step
            // with what was written.
            parcel.readInt()
            return Merchant()
        }

        override fun newArray(size: Int): Array<Merchant?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Merchant> = Creator()
    }
}
