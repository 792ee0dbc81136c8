/*
 * Wraps an optional card detail response so it can be passed between components as a Parcelable.
 * checkData reports whether a detail is present.
 */
package com.zenrelor.store.bean

import android.os.Parcel
import android.os.Parcelable

data class MogosCardPurchaseParamBean(
    val data: MogosCardDetailApiResponseBean? = null
): Parcelable {

    fun checkData(): Boolean {
        return data != null
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A leading 0 marks an absent detail, and 1 is followed by the detail's own fields. The
        // Creator reads this flag first and calls the detail's CREATOR only when the flag is
        // nonzero.
        if (data == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            data.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<MogosCardPurchaseParamBean> {
        override fun createFromParcel(parcel: Parcel): MogosCardPurchaseParamBean {
            return MogosCardPurchaseParamBean(
                if (parcel.readInt() == 0) null else MogosCardDetailApiResponseBean.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<MogosCardPurchaseParamBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MogosCardPurchaseParamBean> = Creator()
    }


}
