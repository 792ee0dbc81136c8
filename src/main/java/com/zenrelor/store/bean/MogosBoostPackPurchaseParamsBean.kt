/*
 * Carries a boost pack purchase request (order number, SIM identifiers, operator, the chosen item
 * and flow-payment settings) between Android components as a Parcelable. writeToParcel writes the
 * fields in a fixed order, and Creator.createFromParcel reads them back in that same order, so any
 * added or reordered field must change in both places together.
 */
package com.zenrelor.store.bean

data class MogosBoostPackPurchaseParamsBean(

    val orderSn: String,
    val imsi: String,
    val operator: String,
    val data: MogosBoostPackBean.ItemBean,
    val iccid: String ? = null,
    var canPayByFlow: Boolean = false,
    var canUseFlow: String = "",
    var pkgEndTime: String? = ""


): android.os.Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeString(orderSn)
        parcel.writeString(imsi)
        parcel.writeString(operator)
        // The item's own fields are written in place, with no class name before them, so the
        // reader must call ItemBean.CREATOR at exactly this position.
        data.writeToParcel(parcel,flags)
        parcel.writeString(iccid)
        // The boolean is stored as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (canPayByFlow) 1 else 0)
        parcel.writeString(canUseFlow)
        parcel.writeString(pkgEndTime)
    }

    class Creator: android.os.Parcelable.Creator<MogosBoostPackPurchaseParamsBean>
    {
        override fun createFromParcel(parcel: android.os.Parcel): MogosBoostPackPurchaseParamsBean {

            return MogosBoostPackPurchaseParamsBean(
                orderSn = parcel.readString()!!,
                imsi = parcel.readString()!!,
                operator = parcel.readString()!!,
                data = MogosBoostPackBean.ItemBean.CREATOR.createFromParcel(parcel),
                iccid = parcel.readString(),
                canPayByFlow = parcel.readInt() != 0,
                canUseFlow = parcel.readString()!!,
                pkgEndTime = parcel.readString()

            )
        }

        override fun newArray(size: Int): Array<MogosBoostPackPurchaseParamsBean?> {
            return arrayOfNulls(size)
        }

    }


    companion object
    {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<MogosBoostPackPurchaseParamsBean> = Creator()
    }

}
