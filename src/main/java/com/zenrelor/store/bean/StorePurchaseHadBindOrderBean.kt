/*
 * Holds the result of a store purchase: a list of purchased items, point counts, a total amount, a
 * payment token and a verify URL, mapped from JSON through SerializedName keys. It also travels
 * between Android components as a Parcelable. writeToParcel and createFromParcel must mirror each
 * other field for field. Each nullable number is written as a presence flag followed by its value,
 * and the item list is written as a flag, a size, then one flag per element plus that Item's own
 * data inline. Adding, removing or reordering a field in only one of the two methods shifts every
 * later read.
 */
package com.zenrelor.store.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StorePurchaseHadBindOrderBean(
    @SerializedName("items")
    var items: List<Item?>? = emptyList(),
    @SerializedName("pay_ipoint")
    var payIpoint: Int? = 0,  //使用多少积分支付
    @SerializedName("total_amount")
    var totalAmount: Double? = 0.0,
    @SerializedName("user_ipoint")
    var userIpoint: Int? = 0,
    var isIPointPay: Boolean = false,  //是否使用积分支付
    @SerializedName("braintree_token")
    var braintreeToken: String? = "",
    @SerializedName("verify_url")
    var verifyUrl: String? = ""
) : Parcelable {

    /**
     * Only the first item is consulted. The result is an empty string when items is null or empty,
     * when the first element is null, or when its orderSn is null.
     */
    fun getOrderSn(): String {
        return items?.firstOrNull()?.orderSn ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A local copy of the mutable property lets the null check smart-cast it for the writes
        // below.
        val items = items
        if (items == null) {
            // A flag of 0 means a null list. For example, the list [a, null] is written as 1, 2,
            // 1, then a's fields, then 0.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(items.size)
            for (item in items) {
                if (item == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    // The nested item is written inline with no length prefix, so the reader must
                    // consume exactly the fields Item.writeToParcel writes.
                    item.writeToParcel(parcel, flags)
                }
            }
        }
        val payIpoint = payIpoint
        if (payIpoint == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(payIpoint)
        }
        val totalAmount = totalAmount
        if (totalAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(totalAmount)
        }
        val userIpoint = userIpoint
        if (userIpoint == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(userIpoint)
        }
        // The Boolean is stored as an int because the reader treats any nonzero value as true.
        parcel.writeInt(
            if (isIPointPay) {
                1
            } else {
                0
            }
        )
        // writeString accepts null on its own, so these strings need no presence flag.
        parcel.writeString(braintreeToken)
        parcel.writeString(verifyUrl)
    }

    override fun describeContents(): Int {
        // Returns 0 because no file descriptors are written.
        return 0
    }

    /**
     * The companion must be named CREATOR, because the Parcelable framework looks up that static
     * field to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<StorePurchaseHadBindOrderBean> {
        override fun createFromParcel(parcel: Parcel): StorePurchaseHadBindOrderBean {


            return StorePurchaseHadBindOrderBean(
                /*items = */run {
                    // The reads below must follow the write order exactly: the list first, then
                    // payIpoint, totalAmount, userIpoint, isIPointPay, braintreeToken and
                    // verifyUrl.
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        val itemsSize = parcel.readInt()
                        // The list is presized from the stored count. A count of 0 still yields an
                        // empty list, which keeps an empty list distinct from a null one.
                        val items = ArrayList<Item?>(itemsSize)
                        for (i in 0 until itemsSize) {
                            if (parcel.readInt() == 0) {
                                items.add(null)
                            } else {
                                // Item.CREATOR consumes that item's fields and leaves the parcel
                                // at the next element's flag.
                                items.add(Item.CREATOR.createFromParcel(parcel))
                            }
                        }
                        items
                    }
                    },
                /*payIpoint = */if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                /*totalAmount = */if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readDouble()
                },
                /*userIpoint = */if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                /*isIPointPay = */parcel.readInt() != 0,
                /*braintreeToken = */parcel.readString(),
                /*verifyUrl = */parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<StorePurchaseHadBindOrderBean?> {
            // Returns an array of the requested size with every slot null.
            return arrayOfNulls(size)
        }
    }

    /**
     * One purchased entry. Its fields are parceled in declaration order, using the same
     * flag-then-value scheme for nullable Ints.
     */
    data class Item(
        @SerializedName("capacity")
        var capacity: Int? = 0,
        @SerializedName("days")
        var days: Int? = 0,
        @SerializedName("end_time")
        var endTime: Int? = 0,
        @SerializedName("flow_type")
        var flowType: Int? = 0,
        @SerializedName("goods_logo_link")
        var goodsLogoLink: String? = "",
        @SerializedName("goods_name")
        var goodsName: String? = "",
        @SerializedName("goods_type")
        var goodsType: Int? = 0,
        @SerializedName("iccid")
        var iccid: String? = "",
        @SerializedName("order_sn")
        var orderSn: String? = "",
        @SerializedName("shelves_imgs")
        var shelvesImgs: String? = "",
        @SerializedName("shelves_name")
        var shelvesName: String? = "",
        @SerializedName("sub_method")
        var subMethod: Int? = 0,
        @SerializedName("tips")
        var tips: String? = "",
        var validDays: Int? = 0,
        var clickType: Int =
            0,
        @SerializedName("imei")
        var imei: String? = "",
        // 4 = S1 plan, 5 = S2 plan, 6 = S2 plan with auto speed-up
        @SerializedName("speed_type")
        var speedType: Int? = 0
    ) :
        Parcelable {

        /**
         * Writes fields in this order: capacity, days, endTime, flowType, goodsLogoLink,
         * goodsName, goodsType, iccid, orderSn, shelvesImgs, shelvesName, subMethod, tips,
         * validDays, clickType. The createFromParcel method below depends on this order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            val capacity = capacity
            if (capacity == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(capacity)
            }
            val days = days
            if (days == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(days)
            }
            val endTime = endTime
            if (endTime == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(endTime)
            }
            val flowType = flowType
            if (flowType == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(flowType)
            }
            parcel.writeString(goodsLogoLink)
            parcel.writeString(goodsName)
            val goodsType = goodsType
            if (goodsType == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(goodsType)
            }
            parcel.writeString(iccid)
            parcel.writeString(orderSn)
            parcel.writeString(shelvesImgs)
            parcel.writeString(shelvesName)
            val subMethod = subMethod
            if (subMethod == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(subMethod)
            }
            parcel.writeString(tips)
            val validDays = validDays
            if (validDays == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(validDays)
            }
            // clickType is non-null, so it is written as a bare int with no presence flag.
            parcel.writeInt(clickType)
            parcel.writeString(imei)
            parcel.writeInt(speedType ?: 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Item> {
            override fun createFromParcel(parcel: Parcel): Item {
                // Kotlin evaluates constructor arguments left to right, so the reads happen in
                // parameter order. That order matches writeToParcel only while the parameter list
                // and the write sequence stay aligned.
                return Item(
                    /*capacity = */if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readInt()
                    },
                    /*days = */if (parcel.readInt() == 0) {
                            null
                        } else {
                            parcel.readInt()
                        },
                        /*endTime = */if (parcel.readInt() == 0) {
                                null
                            } else {
                                parcel.readInt()
                            },
                            /*flowType = */if (parcel.readInt() == 0) {
                                    null
                                } else {
                                    parcel.readInt()
                                },
                                /*goodsLogoLink = */parcel.readString(),
                        /*goodsName = */parcel.readString(),
                /*goodsType = */if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                /*iccid = */parcel.readString(),
                /*orderSn = */parcel.readString(),
                /*shelvesImgs = */parcel.readString(),
                /*shelvesName = */parcel.readString(),
                /*subMethod = */if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                /*tips = */parcel.readString(),
                /*validDays = */if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                /*clickType = */parcel.readInt(),
                /*imei = */parcel.readString(),
                /*speedType = */parcel.readInt()
            )
            }

            /**
             * Returns an array of the requested size with every slot null.
             */
            override fun newArray(size: Int): Array<Item?> {
                return arrayOfNulls(size)
            }
        }
    }
}
