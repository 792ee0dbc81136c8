/*
 * Models the card purchase API reply (amount, payment token, order number, available and saved
 * payment methods) as a Parcelable. Writing and reading follow one fixed layout: each nullable
 * number or list gets a presence flag, and each list also gets an element count. The nested
 * PaymentMethod type writes its two strings, and the outer list loops call its writeToParcel and
 * CREATOR for each element.
 */
package com.zenrelor.store.bean

import android.os.Parcel
import android.os.Parcelable

data class MogosCardPurchaseApiResponseBean(
    var amount: Double? = 0.0,
    var braintree_token: String? = "",
    var order_sn: String? = "",
    var payment_method: List<PaymentMethod>? = listOf(),
    var saved_payment_method: List<PaymentMethod>? = listOf()
) : Parcelable {



    override fun describeContents(): Int {
        return 0
    }

    /**
     * The layout is: flag, amount, token, order number, flag, count, method entries, flag, count,
     * saved method entries. For example, amount 9.5 with two methods and a null saved list is
     * written as 1, 9.5, token, sn, 1, 2, code, logo, code, logo, 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (amount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(amount!!)
        }
        dest.writeString(braintree_token)
        dest.writeString(order_sn)
        // An empty list writes 1 then 0, so it reads back as an empty list rather than null.
        if (payment_method == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(payment_method!!.size)
            for (i in payment_method!!) {
                i.writeToParcel(dest, flags)
            }
        }
        if (saved_payment_method == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(saved_payment_method!!.size)
            for (i in saved_payment_method!!) {
                i.writeToParcel(dest, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<MogosCardPurchaseApiResponseBean> {
        /**
         * The reads must match the write order exactly, because a Parcel has no field names and
         * one misplaced read shifts every later value.
         */
        override fun createFromParcel(parcel: Parcel): MogosCardPurchaseApiResponseBean {
            val payment_method: MutableList<PaymentMethod>?
            val saved_payment_method: MutableList<PaymentMethod>?

            val amount: Double? = if (parcel.readInt() == 0)
                null
            else parcel.readDouble()

            val braintree_token = parcel.readString()
            val order_sn = parcel.readString()
            payment_method = if (parcel.readInt() == 0)
                null
            else {
                val size1 = parcel.readInt()
                // MutableList calls the lambda once per index in order, so each call consumes the
                // next PaymentMethod's two strings from the parcel.
                MutableList(size1) {
                    PaymentMethod.CREATOR.createFromParcel(parcel)
                }
            }
            saved_payment_method = if (parcel.readInt() == 0)
                null
            else {
                val size2 = parcel.readInt()
                MutableList(size2) {
                    PaymentMethod.CREATOR.createFromParcel(parcel)
                }
            }
            return MogosCardPurchaseApiResponseBean(
                amount,
                braintree_token,
                order_sn,
                payment_method,
                saved_payment_method
            )
        }

        override fun newArray(size: Int): Array<MogosCardPurchaseApiResponseBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MogosCardPurchaseApiResponseBean> = Creator()
    }

    /**
     * Both strings are nullable, but writeString and readString carry null themselves, so this
     * type needs no presence flags.
     */
    data class PaymentMethod(var payment_code: String? = "", var payment_logo: String? = ""):
        Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(payment_code)
            dest.writeString(payment_logo)
        }

        class Creator : Parcelable.Creator<PaymentMethod> {
            override fun createFromParcel(parcel: Parcel): PaymentMethod {
                return PaymentMethod(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<PaymentMethod?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PaymentMethod> = Creator()
        }

    }


}
