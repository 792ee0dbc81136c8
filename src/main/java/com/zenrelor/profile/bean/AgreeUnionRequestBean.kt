/*
 * Carries a card agreement request through a Parcel. writeToParcel and CREATOR handle the same
 * eleven values in the same order, so both lists and the constructor's parameter order must change
 * together.
 */
package com.zenrelor.profile.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 提交银联签约请求的Bean
 * */
data class AgreeUnionRequestBean(
    var type: Int = 0,
    var cardType: String?,
    var cardNumber: String?,
    var idNo: String?,
    var acctName: String?,
    var moblie: String?,
    var validdate: String? = "",
    var cvv2: String? = "",
    var smsCode: String? = "",
    var thpinfo: String? = "",
    var meruserid: String? = "",
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AgreeUnionRequestBean> {
            // Arguments are positional, so each read fills the next constructor parameter. type
            // comes first through readInt and the ten strings follow in declaration order.
            // readString gives back null where null was written, which matches the nullable
            // fields.
            override fun createFromParcel(parcel: Parcel): AgreeUnionRequestBean {
                return AgreeUnionRequestBean(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<AgreeUnionRequestBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes type first, then the strings. Reordering these without changing the reader would
     * shift every value into the wrong field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeString(cardType)
        parcel.writeString(cardNumber)
        parcel.writeString(idNo)
        parcel.writeString(acctName)
        parcel.writeString(moblie)
        parcel.writeString(validdate)
        parcel.writeString(cvv2)
        parcel.writeString(smsCode)
        parcel.writeString(thpinfo)
        parcel.writeString(meruserid)
    }

}
