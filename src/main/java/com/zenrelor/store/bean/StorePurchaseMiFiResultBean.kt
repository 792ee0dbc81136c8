/*
 * Holds the result of a store purchase, filled from JSON through the SerializedName keys, and lets
 * it travel between Android components as a Parcelable. Each nullable number is written as a
 * presence int (0 for null, 1 for present) followed by its value. The nested Order is written
 * inline, and strings are written directly. Each Creator reads the values back in exactly the same
 * order, so any change to the fields or their types in a writeToParcel must be mirrored in its
 * createFromParcel.
 */
package com.zenrelor.store.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The defaults mean that a no-argument construction gives zero or empty values and a fresh Order,
 * so fields are null only when JSON or a parcel supplies null.
 */
data class StorePurchaseMiFiResultBean(
        @SerializedName("order") var order:Order? = Order(),
        @SerializedName("pay_ipoint") var payIpoint:Int? = 0,
        @SerializedName("total_amount") var totalAmount:Double? = 0.0,
        @SerializedName("user_ipoint") var userIpoint:Int? = 0,
        @SerializedName("set_priority") var setPriority:Int? = 0,
        @SerializedName("amount") var amount:Double? = 0.0,
        @SerializedName("braintree_token") var braintreeToken:String? = "",
        @SerializedName("verify_url") var verifyUrl:String? = "") : Parcelable {

    /**
     * The sequence of writes here is the parcel layout, and Creator.createFromParcel must consume
     * it field by field in the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null order writes a single 0. Otherwise a 1 is written, followed by Order's own fields
        // with no length prefix, so the reader must consume exactly Order's layout before moving
        // on.
        order.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        payIpoint.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it!!)
            }
        }
        // Double fields use the same presence flag but writeDouble, so the reader must call
        // readDouble, not readInt, at these positions.
        totalAmount.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(it!!)
            }
        }
        userIpoint.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it!!)
            }
        }
        setPriority.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it!!)
            }
        }
        amount.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(it!!)
            }
        }
        // Strings carry no separate flag, because writeString encodes null itself and readString
        // returns it.
        parcel.writeString(braintreeToken)
        parcel.writeString(verifyUrl)
    }

    /**
     * Returning 0 declares that the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a real static field, which Android's Parcelable machinery
         * looks up by that name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<StorePurchaseMiFiResultBean> = Creator()
    }

    class Creator : Parcelable.Creator<StorePurchaseMiFiResultBean> {
        /**
         * The arguments are evaluated left to right, in constructor parameter order, which is also
         * the write order, so the reads line up with the writes.
         */
        override fun createFromParcel(parcel: Parcel): StorePurchaseMiFiResultBean {
            return StorePurchaseMiFiResultBean(
                    parcel.readInt().let {
                        // A flag of 0 gives null and skips the Order block entirely. Any other
                        // flag delegates to Order's Creator to read the inline fields.
                        if (it == 0) null else Order.CREATOR.createFromParcel(parcel)
                    },
                    parcel.readInt().let {
                        // For example, the ints 1 then 250 give payIpoint = 250. A lone 0 gives
                        // null, and the next readInt is then totalAmount's flag.
                        if (it == 0) null else parcel.readInt()
                    },
                    parcel.readInt().let {
                        if (it == 0) null else parcel.readDouble()
                    },
                    parcel.readInt().let {
                        if (it == 0) null else parcel.readInt()
                    },
                    parcel.readInt().let {
                        if (it == 0) null else parcel.readInt()
                    },
                    parcel.readInt().let {
                        if (it == 0) null else parcel.readDouble()
                    },
                    parcel.readString(),
                    parcel.readString())
        }

        /**
         * Returns an all-null array of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<StorePurchaseMiFiResultBean?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Order uses the same flag-then-value scheme as the outer bean for each nullable Int.
     */
    data class Order(
            @SerializedName("capacity") var capacity:Int? = 0,
            @SerializedName("days") var days:Int? = 0,
            @SerializedName("flow_type") var flowType:Int? = 0,
            @SerializedName("goods_type") var goodsType:Int? = 0,
            @SerializedName("imei") var imei:String? = "",
            @SerializedName("order_sn") var orderSn:String? = "",
            @SerializedName("shelves_imgs") var shelvesImgs:String? = "",
            @SerializedName("shelves_name") var shelvesName:String? = "",
            @SerializedName("sub_method") var subMethod:Int? = 0,
            @SerializedName("auto_speed") var autoSpeed:Int? = 0) : Parcelable {

        /**
         * The layout is four flagged ints (capacity, days, flowType, goodsType), then four
         * strings, then two flagged ints (subMethod, autoSpeed).
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            capacity.let {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(it!!)
                }
            }
            days.let {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(it!!)
                }
            }
            flowType.let {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(it!!)
                }
            }
            goodsType.let {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(it!!)
                }
            }
            // The strings sit in the middle of the layout, so the reader must switch to readString
            // at this point and back to flagged ints afterwards.
            parcel.writeString(imei)
            parcel.writeString(orderSn)
            parcel.writeString(shelvesImgs)
            parcel.writeString(shelvesName)
            subMethod.let {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(it!!)
                }
            }
            autoSpeed.let {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(it!!)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Order> = Creator()
        }

        class Creator : Parcelable.Creator<Order> {
            override fun createFromParcel(parcel: Parcel): Order {
                // The constructor arguments follow the same left-to-right order as the writes in
                // writeToParcel, so reordering a parameter silently shifts every value after it.
                return Order(
                        parcel.readInt().let {
                            if (it == 0) null else parcel.readInt()
                        },
                        parcel.readInt().let {
                            if (it == 0) null else parcel.readInt()
                        },
                        parcel.readInt().let {
                            if (it == 0) null else parcel.readInt()
                        },
                        parcel.readInt().let {
                            if (it == 0) null else parcel.readInt()
                        },
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt().let {
                            if (it == 0) null else parcel.readInt()
                        },
                        parcel.readInt().let {
                            if (it == 0) null else parcel.readInt()
                        })
            }

            /**
             * Mirrors the outer Creator: the framework fills the null slots itself.
             */
            override fun newArray(size: Int): Array<Order?> {
                return arrayOfNulls(size)
            }
        }

    }
}
