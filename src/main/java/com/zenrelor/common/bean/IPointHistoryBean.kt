/*
 * Holds one point-history record and passes it between components through an Android Parcel.
 * writeToParcel writes the fields in declaration order, and the Parcel constructor reads them back
 * in that same order. A Parcel stores no field names, so any change to one side must be made on
 * the other side too. CREATOR is what Android calls to rebuild an instance.
 */
package com.zenrelor.common.bean

import android.os.Parcel
import android.os.Parcelable

data class IPointHistoryBean(
    var add_time: Int?,
    var bills_sn: String?,
    var category: Int?,
    var ipoint: Int?,
    var transaction_type: Int?,
    var type_name: String?,
    var remarks: String?
) : Parcelable {
    // Nullable ints are stored as a presence flag (0 = null) followed by the value
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null writes only the 0 flag, so the reader skips the value read. For example, add_time
        // = 42 writes 1 then 42, while null writes just 0.
        if (add_time == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(add_time!!)
        }
        // bills_sn needs no flag because writeString and readString carry null themselves.
        parcel.writeString(bills_sn)

        if (category == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(category!!)
        }
        if (ipoint == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(ipoint!!)
        }
        if (transaction_type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(transaction_type!!)
        }
        parcel.writeString(type_name)
        parcel.writeString(remarks)
    }

    /**
     * Parcelable requires this object to be named CREATOR so that the platform can find it.
     */
    companion object CREATOR : Parcelable.Creator<IPointHistoryBean> {
        override fun createFromParcel(parcel: Parcel): IPointHistoryBean {
            return IPointHistoryBean(parcel)
        }

        override fun newArray(size: Int): Array<IPointHistoryBean?> {
            return arrayOfNulls(size)
        }
    }
}
