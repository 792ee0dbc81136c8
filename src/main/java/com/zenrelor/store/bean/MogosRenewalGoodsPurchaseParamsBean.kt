/*
 * Bundles a renewal goods item with an iccid so both travel in one Parcel. The nested item is
 * flattened inline, not written as a separate Parcelable, so its fields and the iccid share one
 * stream and both methods must keep the same order.
 */
package com.zenrelor.store.bean

import android.os.Parcel
import android.os.Parcelable

data class MogosRenewalGoodsPurchaseParamsBean(
    val data: MogosRenewalGoodsBean,
    val iccid: String,

    ) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MogosRenewalGoodsPurchaseParamsBean> = Creator()
    }

    class Creator : Parcelable.Creator<MogosRenewalGoodsPurchaseParamsBean> {
        override fun createFromParcel(parcel: Parcel): MogosRenewalGoodsPurchaseParamsBean {
            return MogosRenewalGoodsPurchaseParamsBean(
                MogosRenewalGoodsBean.CREATOR.createFromParcel(parcel),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MogosRenewalGoodsPurchaseParamsBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes the item's six fields first and iccid last; createFromParcel reads them back
        // through MogosRenewalGoodsBean.CREATOR in that same order.
        data.writeToParcel(dest, flags)
        dest.writeString(iccid)
    }

    override fun describeContents(): Int {
        return 0
    }
}
