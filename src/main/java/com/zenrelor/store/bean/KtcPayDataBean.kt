/*
 * Carries the data for a ktc payment: the order number, the ktc_data payload and the success,
 * cancel and error URLs. It is Parcelable so it can be written to a Parcel and read back.
 */
package com.zenrelor.store.bean

import android.os.Parcel
import android.os.Parcelable

data class KtcPayDataBean(
    val cancel_url: String,
    val error_url: String,
    val ktc_data: String,
    val order_sn: String,
    val success_url: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0;
    }

    /**
     * Strings go out in constructor order, which createFromParcel reads back by position; the !!
     * there throws if a null was read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cancel_url)
        parcel.writeString(error_url)
        parcel.writeString(ktc_data)
        parcel.writeString(order_sn)
        parcel.writeString(success_url)
    }


    companion object CREATOR : Parcelable.Creator<KtcPayDataBean> {
        override fun createFromParcel(parcel: Parcel): KtcPayDataBean {
            return KtcPayDataBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<KtcPayDataBean?> {
            return arrayOfNulls(size)
        }
    }
}
