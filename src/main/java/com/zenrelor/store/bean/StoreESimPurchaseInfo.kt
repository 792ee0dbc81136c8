/*
 * Holds the details of one eSIM purchase, which are read from JSON by the names in SerializedName
 * and passed between Android components as a Parcelable. The outer object writes its own fields
 * and then asks EsimInfo, PackageInfo and each PaymentMethod to write theirs inline into the same
 * Parcel. The parcel constructors read everything back through each type's CREATOR. Every type
 * must read its fields in exactly the order it writes them. Each nullable number or nested object
 * is preceded by an int flag, while strings are written directly because Parcel.writeString
 * already records null.
 */
package com.zenrelor.store.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Building this with no arguments gives empty strings, zero numbers and empty nested objects. A
 * field is null only when it is set to null or when a parcel's presence flag for it was 0.
 */
data class StoreESimPurchaseInfo(
    @SerializedName("braintree_token") var braintreeToken: String? = "",
    @SerializedName("esim_info") var esimInfo: EsimInfo? = EsimInfo(),
    @SerializedName("order_sn") var orderSn: String? = "",
    @SerializedName("package_info") var packageInfo: PackageInfo? = PackageInfo(),
    @SerializedName("payment_method") var paymentMethod: List<PaymentMethod?>? = listOf(),
    @SerializedName("price") var price: Float? = 0f,
    @SerializedName("vip_discount") var vipDiscount: Float? = 0f,
    @SerializedName("original_amount") var originalAmount: Float? = 0f,
    @SerializedName("coupon_discount_amount") var couponDiscountAmount: Float? = 0f,
    @SerializedName("promo_discount_amount") var promoDiscountAmount: Float? = 0f,
    @SerializedName("vip_discount_amount") var vipDiscountAmount: Float? = 0f, //vip优惠金额
    @SerializedName("user_id") var userId: Int? = 0,
    @SerializedName("verify_url") var verifyUrl: String? = "",
) : Parcelable {
    // Nullable values are preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else EsimInfo.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else PackageInfo.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else {
            // The element count follows the list's own presence flag. For a list [a, null], the
            // stream holds 1, 2, 1, then a's two strings, then 0, and this loop rebuilds both
            // entries with the null kept in place.
            val size = parcel.readInt()
            val list = ArrayList<PaymentMethod?>(size)
            var i = 0
            while (i != size) {
                // Each element has its own flag, so null entries inside a non-null list keep their
                // positions.
                list.add(if (parcel.readInt() == 0) null else PaymentMethod.CREATOR.createFromParcel(parcel))
                i++
            }
            list
        },
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    ) {
    }

    /**
     * The order here must match the parcel constructor exactly: a string, flagged esimInfo, a
     * string, flagged packageInfo, the flagged list, seven flagged numbers and a final string. If
     * one write moves or is skipped, every later read picks up the wrong bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(braintreeToken)
        if (esimInfo != null) {
            parcel.writeInt(1)
            // The nested object is written inline, with no class name, so the reader must call
            // EsimInfo.CREATOR directly instead of a generic readParcelable.
            esimInfo?.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(orderSn)
        if (packageInfo != null) {
            parcel.writeInt(1)
            packageInfo?.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        if (paymentMethod != null) {
            parcel.writeInt(1)
            // The size is written before the elements so the reader knows how many
            // flag-and-element pairs follow.
            parcel.writeInt(paymentMethod?.size ?: 0)
            paymentMethod?.forEach {
                if (it != null) {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                } else {
                    parcel.writeInt(0)
                }
            }
        } else {
            parcel.writeInt(0)
        }

        // A number takes two slots when present and one when null. For example, price 9.5 writes 1
        // then 9.5, while a null price writes only 0, so the reader never consumes a float for it.
        if (price != null) {
            parcel.writeInt(1)
            parcel.writeFloat(price!!)
        } else {
            parcel.writeInt(0)
        }
        if (vipDiscount != null) {
            parcel.writeInt(1)
            parcel.writeFloat(vipDiscount!!)
        } else {
            parcel.writeInt(0)
        }
        if (originalAmount != null) {
            parcel.writeInt(1)
            parcel.writeFloat(originalAmount!!)
        } else {
            parcel.writeInt(0)
        }
        if (couponDiscountAmount != null) {
            parcel.writeInt(1)
            parcel.writeFloat(couponDiscountAmount!!)
        } else {
            parcel.writeInt(0)
        }
        if (promoDiscountAmount != null) {
            parcel.writeInt(1)
            parcel.writeFloat(promoDiscountAmount!!)
        } else {
            parcel.writeInt(0)
        }
        if (vipDiscountAmount != null) {
            parcel.writeInt(1)
            parcel.writeFloat(vipDiscountAmount!!)
        } else {
            parcel.writeInt(0)
        }
        // userId uses the same flag pattern with an int payload, and it is the last flagged value
        // before verifyUrl.
        if (userId != null) {
            parcel.writeInt(1)
            parcel.writeInt(userId!!)
        } else {
            parcel.writeInt(0)
        }
        // verifyUrl goes last with no flag because readString returns null for a string that was
        // written as null.
        parcel.writeString(verifyUrl)
    }

    /**
     * Returns 0 because none of these fields holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Holds the product data for an eSIM. It is parcelled as two strings, a flagged duration, a
     * string, a flagged esimId, three strings, a flagged originalPrice, a flagged price and a
     * final string.
     */
    data class EsimInfo(
        @SerializedName("countries_img") var countriesImg: String? = "",
        @SerializedName("countries_url") var countriesUrl: String? = "",
        @SerializedName("duration") var duration: Int? = 0,
        @SerializedName("esim_big_img") var esimBigImg: String? = "",
        @SerializedName("esim_id") var esimId: Int? = 0,
        @SerializedName("esim_name") var esimName: String? = "",
        @SerializedName("esim_small_img") var esimSmallImg: String? = "",
        @SerializedName("highlights_des") var highlightsDes: String? = "",
        @SerializedName("original_price") var originalPrice: Float? = 0f,
        @SerializedName("price") var price: Float? = 0f,
        @SerializedName("supplier_code") var supplierCode: String? = "",
    ) : Parcelable {
        /**
         * Reads the fields in the same order that writeToParcel below writes them. The outer
         * parcel constructor reaches this only after it has read a presence flag of 1.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readFloat(),
            if (parcel.readInt() == 0) null else parcel.readFloat(),
            parcel.readString()
        ) {
        }

        /**
         * Any field added to EsimInfo must be written here and read in the constructor above at
         * the same position.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(countriesImg)
            parcel.writeString(countriesUrl)
            if (duration != null) {
                parcel.writeInt(1)
                parcel.writeInt(duration!!)
            } else {
                parcel.writeInt(0)
            }
            parcel.writeString(esimBigImg)
            if (esimId != null) {
                parcel.writeInt(1)
                parcel.writeInt(esimId!!)
            } else {
                parcel.writeInt(0)
            }
            parcel.writeString(esimName)
            parcel.writeString(esimSmallImg)
            parcel.writeString(highlightsDes)
            if (originalPrice != null) {
                parcel.writeInt(1)
                parcel.writeFloat(originalPrice!!)
            } else {
                parcel.writeInt(0)
            }
            if (price != null) {
                parcel.writeInt(1)
                parcel.writeFloat(price!!)
            } else {
                parcel.writeInt(0)
            }
            parcel.writeString(supplierCode)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Declaring CREATOR as a named companion gives EsimInfo the static CREATOR field that
         * Parcelable readers look up. The outer class also calls it directly for the nested value.
         */
        companion object CREATOR : Parcelable.Creator<EsimInfo> {
            override fun createFromParcel(parcel: Parcel): EsimInfo {
                return EsimInfo(parcel)
            }

            /**
             * Returns an array of nulls of the requested size, which the framework fills when it
             * unparcels arrays.
             */
            override fun newArray(size: Int): Array<EsimInfo?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Holds the data plan bought with the eSIM. It is parcelled as flagged capacity and
     * expirationTime, the flowType and name strings, then a flagged packageId and a flagged price.
     */
    data class PackageInfo(
        @SerializedName("capacity") var capacity: Int? = 0,
        @SerializedName("expiration_time") var expirationTime: Int? = 0,
        @SerializedName("flow_type") var flowType: String? = "",
        @SerializedName("name") var name: String? = "",
        @SerializedName("package_id") var packageId: Int? = 0,
        @SerializedName("price") var price: Float? = 0f,
    ) : Parcelable {
        /**
         * The two leading flag-and-int pairs come before any string, so the first int read here is
         * always capacity's flag.
         */
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readFloat()
        ) {
        }

        /**
         * This must mirror the constructor above. Dropping one flag write would make packageId and
         * price read from the wrong positions.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (capacity != null) {
                parcel.writeInt(1)
                parcel.writeInt(capacity!!)
            } else {
                parcel.writeInt(0)
            }
            if (expirationTime != null) {
                parcel.writeInt(1)
                parcel.writeInt(expirationTime!!)
            } else {
                parcel.writeInt(0)
            }
            parcel.writeString(flowType)
            parcel.writeString(name)
            if (packageId != null) {
                parcel.writeInt(1)
                parcel.writeInt(packageId!!)
            } else {
                parcel.writeInt(0)
            }
            if (price != null) {
                parcel.writeInt(1)
                parcel.writeFloat(price!!)
            } else {
                parcel.writeInt(0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * This is the entry point that the outer parcel constructor uses when the packageInfo flag
         * is 1.
         */
        companion object CREATOR : Parcelable.Creator<PackageInfo> {
            override fun createFromParcel(parcel: Parcel): PackageInfo {
                return PackageInfo(parcel)
            }

            override fun newArray(size: Int): Array<PackageInfo?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Describes one payment option and is parcelled as just two strings. It needs no flags because
     * both fields are strings.
     */
    data class PaymentMethod(
        @SerializedName("payment_code") var paymentCode: String? = "",
        @SerializedName("payment_logo") var paymentLogo: String? = ""
    ) : Parcelable {
        constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString()) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(paymentCode)
            parcel.writeString(paymentLogo)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Each non-null list element is rebuilt through this CREATOR after its flag of 1.
         */
        companion object CREATOR : Parcelable.Creator<PaymentMethod> {
            override fun createFromParcel(parcel: Parcel): PaymentMethod {
                return PaymentMethod(parcel)
            }

            override fun newArray(size: Int): Array<PaymentMethod?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * The framework uses this to rebuild a StoreESimPurchaseInfo from an Intent or Bundle.
     * createFromParcel starts the chain of reads that goes through all the nested CREATORs.
     */
    companion object CREATOR : Parcelable.Creator<StoreESimPurchaseInfo> {
        override fun createFromParcel(parcel: Parcel): StoreESimPurchaseInfo {
            return StoreESimPurchaseInfo(parcel)
        }

        /**
         * The array starts with every slot null until the framework fills it.
         */
        override fun newArray(size: Int): Array<StoreESimPurchaseInfo?> {
            return arrayOfNulls(size)
        }
    }
}
