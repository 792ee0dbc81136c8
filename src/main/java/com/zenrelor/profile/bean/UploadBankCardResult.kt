/*
 * Carries bank card fields and flattens them into a Parcel; Creator must read them back in the
 * order writeToParcel writes: two strings, a flag and card_type, then a string.
 */
package com.zenrelor.profile.bean

import android.os.Parcel
import android.os.Parcelable

data class UploadBankCardResult(
    var bank_name: String? = "",
    var card_number: String? = "",
    var card_type: Int? = 0,
    var valid_date: String? = ""
) : Parcelable {
    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UploadBankCardResult> = Creator()
    }

    class Creator : Parcelable.Creator<UploadBankCardResult> {
        override fun createFromParcel(parcel: Parcel): UploadBankCardResult = UploadBankCardResult(
            parcel.readString(),
            parcel.readString(),
            // a leading 0 marks a null card type
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<UploadBankCardResult?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(bank_name)
        out.writeString(card_number)
        // write a presence flag before the nullable card type
        val cardType = card_type
        // For example, a card_type of 2 is written as 1 then 2, while null is written as a single
        // 0.
        if (cardType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(cardType)
        }
        out.writeString(valid_date)
    }
}
