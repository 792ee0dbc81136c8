/*
 * Carries an auth flag, status codes and two strings, made Parcelable by hand so that
 * writeToParcel and Creator must agree on field order.
 */
package com.zenrelor.store.bean

import android.os.Parcel
import android.os.Parcelable

data class Mogos2StoreAutoServerBean (
    var auth: Boolean,
    var service_status:Int,
    var img:String,
    var iccid:String,
    var need_evaluate :Int=0,
    var record_status :Int=0
        ): Parcelable{
    override fun describeContents(): Int {
       return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The boolean is stored as an int, 1 or 0, and any nonzero int reads back as true.
        out.writeInt(if (auth) 1 else 0)
        out.writeInt(service_status)
        out.writeString(img)
        out.writeString(iccid)
        out.writeInt(need_evaluate)
        out.writeInt(record_status)
    }
    class Creator : Parcelable.Creator<Mogos2StoreAutoServerBean> {
        override fun createFromParcel(parcel: Parcel): Mogos2StoreAutoServerBean {
            // These reads must follow the exact order of writeToParcel, or every later field
            // shifts.
            return Mogos2StoreAutoServerBean(
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Mogos2StoreAutoServerBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Mogos2StoreAutoServerBean> = Creator()
    }
}
