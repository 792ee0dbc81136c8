/*
 * Carries a time window tied to a goods id and an order number, read from JSON by key and made
 * Parcelable so it can travel through an Android Parcel.
 */
package com.zenrelor.ivoice.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Expire(
    @SerializedName(value = "end_time")
    val endTime: Long,

    @SerializedName(value = "goods_id")
    val goodsId: Int,

    @SerializedName(value = "order_sn")
    var orderSn: String?,

    @SerializedName(value = "start_time")
    val startTime: Long
) : Parcelable {
    /**
     * Reads the values in the same sequence that writeToParcel writes them (long, int, string,
     * long), so changing either method means changing both.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readLong()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(endTime)
        parcel.writeInt(goodsId)
        parcel.writeString(orderSn)
        parcel.writeLong(startTime)
    }

    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR because Android looks for a static field of that name to
     * rebuild Expire from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Expire> {
        override fun createFromParcel(parcel: Parcel): Expire {
            return Expire(parcel)
        }

        override fun newArray(size: Int): Array<Expire?> {
            return arrayOfNulls(size)
        }
    }
}
