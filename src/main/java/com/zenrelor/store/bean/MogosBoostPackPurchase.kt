/*
 * Holds the result of a boost pack purchase request, with JSON names mapped through SerializedName
 * annotations, and moves it across Android Parcels. writeToParcel emits the amount, the two
 * nullable point counts, the token, the order number, the payment method list as a count plus each
 * item, and the URL. CREATOR reads the same sequence back.
 */
package com.zenrelor.store.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MogosBoostPackPurchase(
    @field:SerializedName("amount")var amount: Double = 0.0,
    @field:SerializedName("pay_ipoint")var payIpoint: Int? = 0,
    @field:SerializedName("user_ipoint")var userIpoint: Int? = 0,
    @field:SerializedName("braintree_token")var braintreeToken: String = "",
    @field:SerializedName("order_sn")var orderSn: String = "",
    @field:SerializedName("payment_method")var paymentMethod: List<PaymentMethodBean> = emptyList(),
    @field:SerializedName("verify_url")var verifyUrl: String = ""
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(amount)
        // nullable ints are written as a presence flag followed by the value
        val payIpoint = this.payIpoint
        // For example, a null payIpoint writes only 0, while payIpoint 50 writes 1 then 50, so the
        // reader must consume the flag before deciding whether to read a value.
        if(payIpoint==null) parcel.writeInt(0) else{ parcel.writeInt(1);parcel.writeInt(payIpoint)}
        val userIpoint = this.userIpoint
        if(userIpoint==null) parcel.writeInt(0) else{ parcel.writeInt(1);parcel.writeInt(userIpoint)}
        parcel.writeString(braintreeToken)
        parcel.writeString(orderSn)
        parcel.writeInt(paymentMethod.size)
        paymentMethod.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeString(verifyUrl)
    }

    companion object CREATOR : Parcelable.Creator<MogosBoostPackPurchase> {
        override fun createFromParcel(parcel: Parcel): MogosBoostPackPurchase {
            // Named arguments show the mapping, but they are still evaluated in source order,
            // which here matches the write order; each flag readInt runs before its value.
            return MogosBoostPackPurchase(
                amount = parcel.readDouble(),
                payIpoint = if(parcel.readInt()!=0) parcel.readInt() else null,
                userIpoint = if(parcel.readInt()!=0) parcel.readInt() else null,
                braintreeToken = parcel.readString()!!,
                orderSn = parcel.readString()!!,
                paymentMethod = mutableListOf<PaymentMethodBean>().apply {
                    repeat(parcel.readInt()) {
                        add(PaymentMethodBean.CREATOR.createFromParcel(parcel))
                    }
                },
                verifyUrl = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MogosBoostPackPurchase?> {
            return arrayOfNulls(size)
        }
    }
}
