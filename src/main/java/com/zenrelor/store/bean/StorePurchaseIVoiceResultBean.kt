/*
 * Holds a store purchase result read from JSON, with each property mapped to its JSON key by
 * SerializedName, and lets it be passed through an Android Parcel. writeToParcel writes the
 * properties in declaration order, and CREATOR reads them back in that same order. The nested
 * Order is written inline at its position in the parent's stream. Both sides of each class must
 * change together, because the parcel holds no field names, only positions.
 */
package com.zenrelor.store.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StorePurchaseIVoiceResultBean(
        @SerializedName("order")
        var order: Order? = Order(),
        @SerializedName("pay_ipoint")
        var payIpoint: Int? = 0,
        @SerializedName("show_tutorial")
        var showTutorial: Int? = 0,
        @SerializedName("total_amount")
        var totalAmount: Double? = 0.0,
        @SerializedName("tutorial_video")
        var tutorialVideo: String? = "",
        @SerializedName("user_ipoint")
        var userIpoint: Int? = 0
): Parcelable {
    // Each nullable value except strings is preceded by a presence flag (0 = null, 1 = present).
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copying the property into a local val lets Kotlin smart-cast it to non-null, which it
        // cannot do on a mutable var.
        val order = order
        if (order == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Order is written straight into the same parcel rather than through writeParcelable.
            // That is why createFromParcel calls Order.CREATOR directly at this point in the
            // stream.
            order.writeToParcel(parcel, flags)
        }
        val payIpoint = payIpoint
        if (payIpoint == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(payIpoint)
        }
        val showTutorial = showTutorial
        if (showTutorial == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(showTutorial)
        }
        val totalAmount = totalAmount
        if (totalAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(totalAmount)
        }
        // Strings need no flag, since Parcel.writeString accepts null and readString returns it.
        parcel.writeString(tutorialVideo)
        val userIpoint = userIpoint
        if (userIpoint == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(userIpoint)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR because Android looks for a static field of that name when it
     * rebuilds a Parcelable.
     */
    companion object CREATOR : Parcelable.Creator<StorePurchaseIVoiceResultBean> {
        override fun createFromParcel(parcel: Parcel): StorePurchaseIVoiceResultBean {
            // Kotlin evaluates arguments left to right, so each read happens in write order. For
            // example, a null order leaves a single 0, and the next readInt is the payIpoint flag.
            // Reordering either the constructor parameters or the writes would shift every later
            // value.
            return StorePurchaseIVoiceResultBean(
                if (parcel.readInt() == 0) null else Order.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt())
        }

        override fun newArray(size: Int): Array<StorePurchaseIVoiceResultBean?> {
            return arrayOfNulls(size)
        }
    }

    data class Order(
        @SerializedName("duration_month")
        var durationMonth: String? = "",
        @SerializedName("order_sn")
        var orderSn: String? = "",
        @SerializedName("shelves_imgs")
        var shelvesImgs: String? = "",
        @SerializedName("shelves_name")
        var shelvesName: String? = "",
        @SerializedName("virtual_number")
        var virtualNumber: String? = "",
        @SerializedName("virtual_number_type")
        var virtualNumberType: Int? = 0,
        @SerializedName("iso")
        var iso: String? = ""
    ) : Parcelable {
        /**
         * Only virtualNumberType has a presence flag. The five strings before it and iso after it
         * must stay in this order to match createFromParcel.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(durationMonth)
            parcel.writeString(orderSn)
            parcel.writeString(shelvesImgs)
            parcel.writeString(shelvesName)
            parcel.writeString(virtualNumber)
            val virtualNumberType = virtualNumberType
            if (virtualNumberType == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(virtualNumberType)
            }
            parcel.writeString(iso)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Order> {
            override fun createFromParcel(parcel: Parcel): Order {
                return Order(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString())
            }

            /**
             * This returns an array whose slots all start as null.
             */
            override fun newArray(size: Int): Array<Order?> {
                return arrayOfNulls(size)
            }
        }
    }
}
