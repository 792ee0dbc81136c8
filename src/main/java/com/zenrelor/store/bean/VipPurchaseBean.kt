/*
 * Holds a VIP purchase's amount, tokens, order number, payment methods and verify URL, and parcels
 * them in a fixed order that createFromParcel mirrors. The payment-method list is written as a
 * count, followed by each PaymentMethodBean's own parcel data.
 */
package com.zenrelor.store.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VipPurchaseBean(
    @field:SerializedName("amount")
    var amount: Double = 0.0,
    @field:SerializedName("braintree_token")
    var braintreeToken: String = "",
    @field:SerializedName("order_sn")
    var orderSn: String = "",
    @field:SerializedName("payment_method")
    var paymentMethod: List<PaymentMethodBean> = listOf(),
    @field:SerializedName("verify_url")
    var verifyUrl: String = ""
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(amount)
        parcel.writeString(braintreeToken)
        parcel.writeString(orderSn)
        // The count prefix tells the reader how many nested PaymentMethodBean records follow. An
        // empty list writes 0 and no records.
        parcel.writeInt(paymentMethod.size)
        for (paymentMethodBean in paymentMethod) {
            paymentMethodBean.writeToParcel(parcel, flags)
        }
        parcel.writeString(verifyUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VipPurchaseBean> {
        override fun createFromParcel(parcel: Parcel): VipPurchaseBean {

            var parcelAmount = parcel.readDouble()
            // The !! throws if a null string comes back. writeToParcel writes these non-null
            // properties, so a parcel it produced yields non-null strings here.
            var parcelBraintreeToken = parcel.readString()!!
            var parcelOrderSn = parcel.readString()!!
            var parcelSize = parcel.readInt()
            var parcelPaymentMethodList = ArrayList<PaymentMethodBean>(parcelSize)
            for (i in 0 until parcelSize) {
                // Each element is read with PaymentMethodBean.CREATOR in the order it was written.
                // Each read must consume exactly that element's fields before verifyUrl is read.
                parcelPaymentMethodList.add(PaymentMethodBean.CREATOR.createFromParcel(parcel))
            }
            var parcelVerifyUrl = parcel.readString()!!
            return VipPurchaseBean(
                parcelAmount,
                parcelBraintreeToken,
                parcelOrderSn,
                parcelPaymentMethodList,
                parcelVerifyUrl
            )
        }

        override fun newArray(size: Int): Array<VipPurchaseBean?> {
            return arrayOfNulls(size)
        }
    }

}
