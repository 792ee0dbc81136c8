/*
 * Pairs a label with a phone number and implements Parcelable so the pair can travel in a Parcel.
 * The parcel constructor and writeToParcel must keep the same order: label, then phone.
 */
package com.zenrelor.ivoice.bean

import android.os.Parcel
import android.os.Parcelable
import com.zenrelor.ivoice.R
import com.zenrelor.mogosdk.ext.getString

data class ContactItem(
    var label: String,
    var phone: String
) : Parcelable {

    /**
     * Runs on every construction path, including unparcelling and copy, so an empty label is
     * always replaced by the ivoice_sms_list_home string resource. A non-empty label is kept.
     */
    init {
        label = if (label.isEmpty()) R.string.ivoice_sms_list_home.getString() else label
    }

    /**
     * A null string read from the parcel becomes "", and the init block then turns an empty label
     * into the default label.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(phone)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContactItem> = object : Parcelable.Creator<ContactItem> {
            override fun createFromParcel(parcel: Parcel): ContactItem {
                return ContactItem(parcel)
            }

            override fun newArray(size: Int): Array<ContactItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
