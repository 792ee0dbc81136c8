/*
 * Carries the result of a card purchase order as a tree of mutable data classes, and lets Android
 * pass it between components through a Parcel. Each class pairs a Parcel-reading secondary
 * constructor with writeToParcel, and a companion named CREATOR hands the Parcel to that
 * constructor. The outer writer writes its own fields in declaration order and calls each nested
 * object's writeToParcel inline, so the reader must call the nested CREATOR at the same point.
 * Reads and writes share only the Parcel's cursor, so any field that is added, removed or
 * reordered must change on both sides in the same way.
 */
package com.zenrelor.store.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Primary-constructor defaults are non-null, and each instance builds its own nested objects, so
 * an instance made without arguments holds zeros, empty strings and empty children. A Parcel round
 * trip keeps nulls as null instead of restoring these defaults.
 */
data class MogosCardBuyResult(
    var actual_amount: Double? = 0.0,
    var add_time: Int? = 0,
    var currency: String? = "",
    var deduction_amount: List<DeductionAmount?>? = listOf(),
    var is_receipt: Int? = 0,
    var order_express: OrderExpress? = OrderExpress(),
    var order_sn: String? = "",
    var payment_method_name: String? = "",
    var product_card: ProductCard? = ProductCard(),
    var product_ipoint: ProductIpoint? = ProductIpoint(),
    var status: Int? = 0
) : Parcelable {
    // Every nullable value is preceded by a 0/1 presence flag.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            // The size is read only after a presence flag of 1. This matches the writer, which
            // skips the size entirely for a null list.
            val size = parcel.readInt()
            val list = ArrayList<DeductionAmount?>(size)
            for (i in 0 until size) {
                // Each element carries its own flag. A list such as [a, null] is written as 1, 2,
                // 1, a's fields, 0, and it comes back with the null in the same place.
                list.add(if (parcel.readInt() == 0) null else DeductionAmount.CREATOR.createFromParcel(parcel))
            }
            list
        },
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else OrderExpress.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else ProductCard.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ProductIpoint.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    /**
     * Must write fields in exactly the order the Parcel constructor reads them. One missing or
     * extra int shifts every later read onto the wrong bytes, including those of any object
     * written after this one.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copying the var into a local lets Kotlin smart-cast it to non-null for writeDouble,
        // which it cannot do on a mutable property.
        val actualAmount = actual_amount
        if (actualAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(actualAmount)
        }
        val addTime = add_time
        if (addTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(addTime)
        }
        // Strings go straight to writeString with no flag, because Parcel records a null string
        // itself and readString returns null for it.
        parcel.writeString(currency)
        val deductionAmount = deduction_amount
        if (deductionAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // An empty list writes flag 1 and size 0, so it reads back as an empty list, which
            // stays distinct from a null list.
            parcel.writeInt(deductionAmount.size)
            for (amount in deductionAmount) {
                if (amount == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    // Nested objects are written inline rather than with writeParcelable, so no
                    // class name comes before them and the reader must know their type from their
                    // position.
                    amount.writeToParcel(parcel, flags)
                }
            }
        }
        val isReceipt = is_receipt
        if (isReceipt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isReceipt)
        }
        val orderExpress = order_express
        if (orderExpress == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            orderExpress.writeToParcel(parcel, flags)
        }
        // order_sn and payment_method_name sit between order_express and product_card, matching
        // the two plain readString calls in the constructor.
        parcel.writeString(order_sn)
        parcel.writeString(payment_method_name)
        val productCard = product_card
        if (productCard == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            productCard.writeToParcel(parcel, flags)
        }
        val productIpoint = product_ipoint
        if (productIpoint == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            productIpoint.writeToParcel(parcel, flags)
        }
        val currentStatus = status
        if (currentStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(currentStatus)
        }
    }

    /**
     * Returns 0 because none of the fields holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes Kotlin expose it as a static field of that name, which is
     * where Android looks for the Parcelable factory.
     */
    companion object CREATOR : Parcelable.Creator<MogosCardBuyResult> {
        override fun createFromParcel(parcel: Parcel): MogosCardBuyResult {
            return MogosCardBuyResult(parcel)
        }

        /**
         * Returns an array of nulls of the requested size for callers that read typed Parcelable
         * arrays.
         */
        override fun newArray(size: Int): Array<MogosCardBuyResult?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Holds the delivery details of the order. Only logistics_info needs a presence flag, since
     * every other field is a String that Parcel handles directly.
     */
    data class OrderExpress(
        var address: String? = "",
        var billno_sn: String? = "",
        var city: String? = "",
        var country: String? = "",
        var email: String? = "",
        var logistics_info: LogisticsInfo? = LogisticsInfo(),
        var person: String? = "",
        var tel: String? = ""
    )  :Parcelable{
        /**
         * Reads five strings, then the flagged logistics_info, then two more strings, mirroring
         * writeToParcel below.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else LogisticsInfo.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            parcel.readString()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(address)
            parcel.writeString(billno_sn)
            parcel.writeString(city)
            parcel.writeString(country)
            parcel.writeString(email)
            // A null logistics_info writes only the 0 flag, so none of its three fields take space
            // in the Parcel.
            val logisticsInfo = logistics_info
            if (logisticsInfo == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                logisticsInfo.writeToParcel(parcel, flags)
            }
            parcel.writeString(person)
            parcel.writeString(tel)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<OrderExpress> {
            override fun createFromParcel(parcel: Parcel): OrderExpress {
                return OrderExpress(parcel)
            }

            override fun newArray(size: Int): Array<OrderExpress?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * In this file it is parcelled inside OrderExpress, right after email. Its bytes therefore
         * decide where person and tel begin.
         */
        data class LogisticsInfo(
            var add_time: Int? = 0,
            var lt_name: String? = "",
            var select_url: String? = ""
        ):Parcelable {
            /**
             * Reads the add_time flag and optional value first, then lt_name and select_url, the
             * same order writeToParcel uses.
             */
            constructor(parcel: Parcel) : this(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            ) {
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                val addTime = add_time
                if (addTime == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(addTime)
                }
                parcel.writeString(lt_name)
                parcel.writeString(select_url)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<LogisticsInfo> {
                override fun createFromParcel(parcel: Parcel): LogisticsInfo {
                    return LogisticsInfo(parcel)
                }

                override fun newArray(size: Int): Array<LogisticsInfo?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Holds one entry of deduction_amount. price is a nullable Double and type is a nullable Int,
     * each behind its own flag.
     */
    data class DeductionAmount(
        var name: String? = "",
        var price: Double? = 0.0,
        var type: Int? = 0
    ):Parcelable {
        /**
         * For a name, a price of 5.0 and a null type, the Parcel holds name, 1, 5.0, 0, and this
         * constructor reads them back in that order.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readInt()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            val currentPrice = price
            if (currentPrice == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(currentPrice)
            }
            val currentType = type
            if (currentType == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(currentType)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<DeductionAmount> {
            override fun createFromParcel(parcel: Parcel): DeductionAmount {
                return DeductionAmount(parcel)
            }

            override fun newArray(size: Int): Array<DeductionAmount?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Describes the card product bought in the order. card_id and num are the only flagged fields;
     * the other five are strings written directly.
     */
    data class ProductCard(
        var big_img: String? = "",
        var card_id: Int? = 0,
        var code: String? = "",
        var deadline: String? = "",
        var name: String? = "",
        var num: Int? = 0,
        var small_img: String? = ""
    ):Parcelable {
        /**
         * The order is big_img, flagged card_id, code, deadline, name, flagged num and small_img,
         * which must match writeToParcel field for field.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(big_img)
            val cardId = card_id
            if (cardId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(cardId)
            }
            parcel.writeString(code)
            parcel.writeString(deadline)
            parcel.writeString(name)
            // Like card_id, num writes only its flag when null, so the reader must test that flag
            // before reading the Int.
            val currentNum = num
            if (currentNum == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(currentNum)
            }
            parcel.writeString(small_img)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ProductCard> {
            override fun createFromParcel(parcel: Parcel): ProductCard {
                return ProductCard(parcel)
            }

            override fun newArray(size: Int): Array<ProductCard?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Describes the ipoint product attached to the order, parcelled as the outer object's
     * second-to-last field before status.
     */
    data class ProductIpoint(
        var description: String? = "",
        var ipoint_id: Int? = 0,
        var ipoint_img: String? = "",
        var name: String? = ""
    ):Parcelable  {
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString()
        ) {
        }

        /**
         * Writes ipoint_id behind a flag, between description and ipoint_img. The constructor
         * above reads description, the flag, the optional id, ipoint_img and then name in the same
         * sequence.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(description)
            val ipointId = ipoint_id
            if (ipointId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(ipointId)
            }
            parcel.writeString(ipoint_img)
            parcel.writeString(name)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ProductIpoint> {
            override fun createFromParcel(parcel: Parcel): ProductIpoint {
                return ProductIpoint(parcel)
            }

            override fun newArray(size: Int): Array<ProductIpoint?> {
                return arrayOfNulls(size)
            }
        }
    }
}
