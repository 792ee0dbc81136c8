/*
 * Carries the result of committing a top-up order between Android components as a Parcelable. The
 * fields are the amount, token, order number, payment options, an optional offer and optional
 * saved payment methods. writeToParcel and CREATOR.createFromParcel must match field by field.
 * Scalars and strings go in constructor order, nullable objects get a 0/1 presence flag first, and
 * lists get their size first. The nested Offer uses the same scheme and is written inline, so its
 * reader is called directly. Any change to the order on one side must be made on the other side
 * too.
 */
package com.zenrelor.store.bean

import android.os.Parcel
import android.os.Parcelable
import com.zenrelor.common.bean.SavedPaymentMethodBean
import com.google.gson.annotations.SerializedName

data class TopUpCommitOrderResultBean(
        @field:SerializedName(
                value = "amount",
                alternate = ["total_amount"]
        ) var amount: Double,
        var braintree_token: String?,
        var offer: Offer? = null,
        var order_sn: String,
        var payment_method: MutableList<PaymentMethodBean>,
        var saved_payment_method: MutableList<SavedPaymentMethodBean>? = null,
        var verify_url: String? = "",
        var tutorial_video: String? = "",
        var payment_code: String? = ""
): Parcelable {

    /**
     * Writes the fields in the exact order createFromParcel reads them. For example, a null offer
     * followed by two payment methods writes the flag 0, then order_sn, then the count 2, then two
     * inline method records.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(amount)
        parcel.writeString(braintree_token)
        // Copied into a local because offer is a var property, which cannot be smart-cast after
        // the null check.
        val offer = this.offer
        if (offer == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // The Offer is written inline with no class name, so the reader must call
            // Offer.CREATOR directly, not readParcelable.
            offer.writeToParcel(parcel, flags)
        }
        parcel.writeString(order_sn)
        val payment_method = this.payment_method
        // The size comes first so the reader knows how many PaymentMethodBean records follow; an
        // empty list writes only 0.
        parcel.writeInt(payment_method.size)
        for (bean in payment_method) {
            bean.writeToParcel(parcel, flags)
        }
        val saved_payment_method = this.saved_payment_method
        // When the list is present, the flag 1 is followed by its size. This keeps an empty list
        // (1, 0) distinct from null (0).
        if (saved_payment_method == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(saved_payment_method.size)
            for (savedMethod in saved_payment_method) {
                // Unlike payment methods, each saved method goes through writeParcelable, which
                // records its class, so the reader needs a class loader.
                parcel.writeParcelable(savedMethod, flags)
            }
        }
        parcel.writeString(verify_url)
        parcel.writeString(tutorial_video)
        parcel.writeString(payment_code)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    data class Offer(
            val offer_amount: Double,
            val offer_desc: String
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeDouble(offer_amount)
            parcel.writeString(offer_desc)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Offer> {
            override fun createFromParcel(parcel: Parcel): Offer {
                return Offer(
                        parcel.readDouble(),
                        parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Offer?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<TopUpCommitOrderResultBean> {
        override fun createFromParcel(parcel: Parcel): TopUpCommitOrderResultBean {
            val amount = parcel.readDouble()
            val braintreeToken = parcel.readString()
            // A leading 0/1 flag marks whether the offer is present
            val offer = if (parcel.readInt() == 0) null else Offer.CREATOR.createFromParcel(parcel)
            // order_sn is non-null in the constructor, so reading a null string here throws.
            val orderSn = parcel.readString()!!
            val paymentMethodCount = parcel.readInt()
            val paymentMethods = ArrayList<PaymentMethodBean>(paymentMethodCount)
            for (i in 0 until paymentMethodCount) {
                paymentMethods.add(PaymentMethodBean.CREATOR.createFromParcel(parcel))
            }
            val savedPaymentMethods = run {
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val savedCount = parcel.readInt()
                    val savedList = ArrayList<SavedPaymentMethodBean?>(savedCount)
                    for (i in 0 until savedCount) {
                        // Uses this class's loader to resolve the class name that writeParcelable
                        // stored.
                        savedList.add(parcel.readParcelable<SavedPaymentMethodBean>(TopUpCommitOrderResultBean::class.java.classLoader))
                    }
                    // The list is built with nullable elements because readParcelable returns a
                    // nullable type. It is then cast to the non-null list type the constructor
                    // expects.
                    @Suppress("UNCHECKED_CAST")
                    savedList as MutableList<SavedPaymentMethodBean>
                }
            }
            val verifyUrl = parcel.readString()
            val tutorialVideo = parcel.readString()
            val paymentCode = parcel.readString()
            return TopUpCommitOrderResultBean(
                    amount,
                    braintreeToken,
                    offer,
                    orderSn,
                    paymentMethods,
                    savedPaymentMethods,
                    verifyUrl,
                    tutorialVideo,
                    paymentCode)
        }

        override fun newArray(size: Int): Array<TopUpCommitOrderResultBean?> {
            return arrayOfNulls(size)
        }
    }
}
