/*
 * Holds one service-coverage entry (area, colour, country code, logo, name, data balance and
 * price) so Android can pass it between components through a Parcel. writeToParcel writes the five
 * strings and then each nullable Int as a presence flag followed by its value. Creator reads the
 * values back in exactly that order, so any field added or reordered must change both sides
 * together. CREATOR is the static field the Parcelable framework looks up to rebuild instances.
 */
package com.zenrelor.device.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ServiceCoverFieldBean(
    var area_name: String? = "",
    var color: String? = "#FEFEFE",
    var country_code: String? = "",

    @SerializedName("country_logo", alternate = ["logo"])
    var country_logo: String? = "",

    @SerializedName("country_name")
    var country_name: String? = "",
    var data_balance: Int? = 0,
    var price: Int? = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(area_name)
        parcel.writeString(color)
        parcel.writeString(country_code)
        parcel.writeString(country_logo)
        parcel.writeString(country_name)
        // Nullable ints are written as a presence flag followed by the value
        val dataBalance = data_balance
        // For example, a null balance writes just 0, while a balance of 25 writes 1 and then 25,
        // so the reader knows whether a value follows.
        if (dataBalance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(dataBalance)
        }
        val priceValue = price
        if (priceValue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(priceValue)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ServiceCoverFieldBean> {
        /**
         * The arguments are evaluated in order, so each flag is read before its value; a 0 flag
         * consumes only one int and gives null.
         */
        override fun createFromParcel(parcel: Parcel): ServiceCoverFieldBean = ServiceCoverFieldBean(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt()
        )

        override fun newArray(size: Int): Array<ServiceCoverFieldBean?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ServiceCoverFieldBean> = Creator()
    }
}
