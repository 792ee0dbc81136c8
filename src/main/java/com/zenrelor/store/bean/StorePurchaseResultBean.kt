/*
 * Holds the result of a store purchase: amounts and currency, a list of deductions, customer and
 * delivery details, and card or package order info with shelf details. Every class implements
 * Parcelable by hand. Its Parcel constructor must read fields in exactly the order that
 * writeToParcel writes them. Nullable non-String values are preceded by an int flag, 0 for null
 * and 1 for present. Nested objects write themselves inline through their own writeToParcel and
 * are read back through their CREATOR. Changing the field order in one method means changing it in
 * the matching method too.
 */
package com.zenrelor.store.bean

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable var with a non-null default. A bean built with no arguments
 * therefore holds empty strings, zeros, an empty list and fresh empty nested objects, not nulls.
 * Each annotation's string is the snake_case form of the property name, and renaming a property
 * does not change that string.
 */
data class StorePurchaseResultBean(
    @SerializedName("actual_amount")
    var actualAmount: String? = "",
    @SerializedName("card_order_info")
    var cardOrderInfo: CardOrderInfo? = CardOrderInfo(),
    @SerializedName("currency")
    var currency: String? = "",
    @SerializedName("currency_type")
    var currencyType: String? = "",
    @SerializedName("deduction_amount")
    var deductionAmount: List<DeductionAmount?>? = listOf(),
    @SerializedName("is_receipt")
    var isReceipt: Int? = 0,
    @SerializedName("order_customer")
    var orderCustomer: OrderCustomer? = OrderCustomer(),
    @SerializedName("order_express")
    var orderExpress: OrderExpress? = OrderExpress(),
    @SerializedName("order_sn")
    var orderSn: String? = "",
    @SerializedName("package_order_info")
    var packageOrderInfo: PackageOrderInfo? = PackageOrderInfo(),
    @SerializedName("payment_method")
    var paymentMethod: String? = "",
    @SerializedName("status")
    var status: Int? = 0
): Parcelable {
    /**
     * Parcel layout: name as a raw string, then a flag and a float for price, then a flag and an
     * int for type. For example, name "A", price 2.5 and type null write "A", 1, 2.5f, 0.
     */
    data class DeductionAmount(
        @SerializedName("name")
        var name: String? = "",
        @SerializedName("price")
        var price: Float? = 0f,
        @SerializedName("type")
        var type: Int? = 0
    ): Parcelable {
        /**
         * Mirrors writeToParcel field by field. Reading the example "A", 1, 2.5f, 0 gives name
         * "A", price 2.5 and type null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readFloat()
            },
            if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
        ) {
        }

        /**
         * Strings need no flag because writeString stores null itself. Int and float writes cannot
         * take null, so those fields carry a flag.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            if (price == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // A var property cannot be smart-cast after the null check, so the value is read
                // again through ?.let.
                price?.let { parcel.writeFloat(it) }
            }
            if (type == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                type?.let { parcel.writeInt(it) }
            }
        }

        /**
         * Returns 0 because none of these fields is a file descriptor or another special object.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR exposes it as the static CREATOR field that Parcel looks up
         * when it rebuilds this type.
         */
        companion object CREATOR : Creator<DeductionAmount> {
            override fun createFromParcel(parcel: Parcel): DeductionAmount {
                return DeductionAmount(parcel)
            }

            /**
             * Returns an array of the requested size in which every slot is null.
             */
            override fun newArray(size: Int): Array<DeductionAmount?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Parcel layout: a flag and an int for goodsId, a flag and an int for num, a flag and a float
     * for price, then a flag followed by the whole Shelf written inline.
     */
    data class PackageOrderInfo(
        @SerializedName("goods_id")
        var goodsId: Int? = 0,
        @SerializedName("num")
        var num: Int? = 0,
        @SerializedName("price")
        var price: Float? = 0f,
        @SerializedName("shelf")
        var shelf: Shelf? = Shelf()
    ): Parcelable {
        /**
         * The four flags are read in the same order the writer emits them, and each value is read
         * only when its flag is non-zero.
         */
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            },
            if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            },
            if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readFloat()
            },
            if (parcel.readInt() == 0) {
                null
            } else {
                // Inside this class, Shelf means PackageOrderInfo.Shelf and not
                // CardOrderInfo.Shelf. createFromParcel continues from the current parcel position
                // with no length prefix.
                Shelf.createFromParcel(parcel)
            }
        ) {
        }

        /**
         * The field order here must match the Parcel constructor above.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (goodsId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                goodsId?.let { parcel.writeInt(it) }
            }
            if (num == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                num?.let { parcel.writeInt(it) }
            }
            if (price == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                price?.let { parcel.writeFloat(it) }
            }
            if (shelf == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // Passes the same flags down. The Shelf bytes follow the presence flag directly,
                // so the reader must consume exactly as much as is written here.
                shelf?.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Parcel layout: capacity, then a flag and days, flowType, a flag and giftIvoice,
         * goodsType, a flag and shelvesId, then shelvesImgs, shelvesName and shelvesSmallImg, and
         * finally a flag and skuId. Raw strings and flagged ints are interleaved.
         */
        data class Shelf(
            @SerializedName("capacity")
            var capacity: String? = "",
            @SerializedName("days")
            var days: Int? = 0,
            @SerializedName("flow_type")
            var flowType: String? = "",
            @SerializedName("gift_ivoice")
            var giftIvoice: Int? = 0,
            @SerializedName("goods_type")
            var goodsType: String? = "",
            @SerializedName("shelves_id")
            var shelvesId: Int? = 0,
            @SerializedName("shelves_imgs")
            var shelvesImgs: String? = "",
            @SerializedName("shelves_name")
            var shelvesName: String? = "",
            @SerializedName("shelves_small_img")
            var shelvesSmallImg: String? = "",
            @SerializedName("sku_id")
            var skuId: Int? = 0
        ): Parcelable {
            /**
             * Order is the only link to the writer. Swapping two adjacent string writes, such as
             * shelvesImgs and shelvesName, in one method only would swap the values silently with
             * no error. Swapping a string with a flagged int would misread everything after it.
             */
            constructor(parcel: Parcel) : this(
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                }
            ) {
            }

            /**
             * Strings go out unflagged because writeString accepts null. The Int fields get a 0 or
             * 1 flag first.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(capacity)
                if (days == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    days?.let { parcel.writeInt(it) }
                }
                parcel.writeString(flowType)
                if (giftIvoice == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    giftIvoice?.let { parcel.writeInt(it) }
                }
                parcel.writeString(goodsType)
                if (shelvesId == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    shelvesId?.let { parcel.writeInt(it) }
                }
                parcel.writeString(shelvesImgs)
                parcel.writeString(shelvesName)
                parcel.writeString(shelvesSmallImg)
                if (skuId == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    skuId?.let { parcel.writeInt(it) }
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * This is the CREATOR for PackageOrderInfo.Shelf. PackageOrderInfo's constructor uses
             * it when the shelf flag is non-zero.
             */
            companion object CREATOR : Creator<Shelf> {
                override fun createFromParcel(parcel: Parcel): Shelf {
                    return Shelf(parcel)
                }

                override fun newArray(size: Int): Array<Shelf?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * The outer StorePurchaseResultBean constructor uses this CREATOR to rebuild
         * packageOrderInfo after its presence flag.
         */
        companion object CREATOR : Creator<PackageOrderInfo> {
            override fun createFromParcel(parcel: Parcel): PackageOrderInfo {
                return PackageOrderInfo(parcel)
            }

            override fun newArray(size: Int): Array<PackageOrderInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Parcel layout: a flag and an int for addTime, then billnoSn, ltName and selectUrl as raw
     * strings.
     */
    data class OrderExpress(
        @SerializedName("add_time")
        var addTime: Int? = 0,
        @SerializedName("billno_sn")
        var billnoSn: String? = "",
        @SerializedName("lt_name")
        var ltName: String? = "",
        @SerializedName("select_url")
        var selectUrl: String? = ""
    ): Parcelable {
        /**
         * Reads addTime only when its flag is non-zero, then reads the three strings in write
         * order.
         */
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            },
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        ) {
        }

        /**
         * addTime is the only field that needs a flag, because it is an Int?.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (addTime == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                addTime?.let { parcel.writeInt(it) }
            }
            parcel.writeString(billnoSn)
            parcel.writeString(ltName)
            parcel.writeString(selectUrl)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Creator<OrderExpress> {
            override fun createFromParcel(parcel: Parcel): OrderExpress {
                return OrderExpress(parcel)
            }

            override fun newArray(size: Int): Array<OrderExpress?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Parcel layout: nine raw strings in declaration order with no flags. A null field still
     * round-trips because writeString and readString carry null.
     */
    data class OrderCustomer(
        @SerializedName("address")
        var address: String? = "",
        @SerializedName("city")
        var city: String? = "",
        @SerializedName("contact")
        var contact: String? = "",
        @SerializedName("country")
        var country: String? = "",
        @SerializedName("email")
        var email: String? = "",
        @SerializedName("name")
        var name: String? = "",
        @SerializedName("person")
        var person: String? = "",
        @SerializedName("province")
        var province: String? = "",
        @SerializedName("zip_code")
        var zipCode: String? = ""
    ): Parcelable {
        /**
         * Reads the nine strings back in the same order writeToParcel writes them: address first,
         * zipCode last.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        ) {
        }

        /**
         * Adding a field means appending a matching read in the Parcel constructor at the same
         * position.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(address)
            parcel.writeString(city)
            parcel.writeString(contact)
            parcel.writeString(country)
            parcel.writeString(email)
            parcel.writeString(name)
            parcel.writeString(person)
            parcel.writeString(province)
            parcel.writeString(zipCode)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Creator<OrderCustomer> {
            override fun createFromParcel(parcel: Parcel): OrderCustomer {
                return OrderCustomer(parcel)
            }

            override fun newArray(size: Int): Array<OrderCustomer?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The outer layout is the same as PackageOrderInfo's: flagged goodsId, num and price, then a
     * flagged inline Shelf. This Shelf has a different layout, so the bytes of one class cannot be
     * read as the other.
     */
    data class CardOrderInfo(
        @SerializedName("goods_id")
        var goodsId: Int? = 0,
        @SerializedName("num")
        var num: Int? = 0,
        @SerializedName("price")
        var price: Float? = 0f,
        @SerializedName("shelf")
        var shelf: Shelf? = Shelf()
    ): Parcelable {
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            },
            if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            },
            if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readFloat()
            },
            if (parcel.readInt() == 0) {
                null
            } else {
                // Inside this class, Shelf resolves to CardOrderInfo.Shelf, whose layout starts
                // with a flagged shelvesId rather than a string.
                Shelf.createFromParcel(parcel)
            }
        ) {
        }

        /**
         * Nested objects receive the same flags that this method was given.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (goodsId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                goodsId?.let { parcel.writeInt(it) }
            }
            if (num == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                num?.let { parcel.writeInt(it) }
            }
            if (price == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                price?.let { parcel.writeFloat(it) }
            }
            if (shelf == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                shelf?.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Parcel layout: a flag and shelvesId, then shelvesImgs, shelvesName and shelvesSmallImg
         * as raw strings, then a flag and skuId, then a flag and validDays.
         */
        data class Shelf(
            @SerializedName("shelves_id")
            var shelvesId: Int? = 0,
            @SerializedName("shelves_imgs")
            var shelvesImgs: String? = "",
            @SerializedName("shelves_name")
            var shelvesName: String? = "",
            @SerializedName("shelves_small_img")
            var shelvesSmallImg: String? = "",
            @SerializedName("sku_id")
            var skuId: Int? = 0,
            @SerializedName("valid_days")
            var validDays: Int? = 0
        ): Parcelable {
            /**
             * The reads follow the writer order: flagged int, three strings, then two flagged
             * ints.
             */
            constructor(parcel: Parcel) : this(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                }
            ) {
            }

            /**
             * validDays is written last, so a field added here must also be read last in the
             * constructor.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                if (shelvesId == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    shelvesId?.let { parcel.writeInt(it) }
                }
                parcel.writeString(shelvesImgs)
                parcel.writeString(shelvesName)
                parcel.writeString(shelvesSmallImg)
                if (skuId == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    skuId?.let { parcel.writeInt(it) }
                }
                if (validDays == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    validDays?.let { parcel.writeInt(it) }
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * This is the CREATOR for CardOrderInfo.Shelf. CardOrderInfo's constructor uses it
             * when its shelf flag is non-zero.
             */
            companion object CREATOR : Creator<Shelf> {
                override fun createFromParcel(parcel: Parcel): Shelf {
                    return Shelf(parcel)
                }

                override fun newArray(size: Int): Array<Shelf?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * The outer bean constructor uses this CREATOR to rebuild cardOrderInfo when its flag is
         * non-zero.
         */
        companion object CREATOR : Creator<CardOrderInfo> {
            override fun createFromParcel(parcel: Parcel): CardOrderInfo {
                return CardOrderInfo(parcel)
            }

            override fun newArray(size: Int): Array<CardOrderInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
    /**
     * Parcel order: actualAmount, a flagged cardOrderInfo, currency, currencyType, the deduction
     * list, a flagged isReceipt, flagged orderCustomer and orderExpress, orderSn, a flagged
     * packageOrderInfo, paymentMethod, and a flagged status.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) {
            null
        } else {
            CardOrderInfo.createFromParcel(parcel)
        },
        parcel.readString(),
        parcel.readString(),
        // presence flag, element count, then a presence flag before each element
        if (parcel.readInt() == 0) {
            null
        } else {
            // The element count read here also sets the list's initial capacity. A count of 0
            // gives an empty, non-null list, which stays distinct from the null produced by a 0
            // presence flag.
            val size = parcel.readInt()
            val list = ArrayList<DeductionAmount?>(size)
            for (i in 0 until size) {
                list.add(
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        DeductionAmount.createFromParcel(parcel)
                    }
                )
            }
            list
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readInt()
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            OrderCustomer.createFromParcel(parcel)
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            OrderExpress.createFromParcel(parcel)
        },
        parcel.readString(),
        if (parcel.readInt() == 0) {
            null
        } else {
            PackageOrderInfo.createFromParcel(parcel)
        },
        parcel.readString(),
        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readInt()
        }
    ) {
    }

    /**
     * This write order must stay in step with the Parcel constructor above. Every nested object is
     * written inline right after its presence flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(actualAmount)
        if (cardOrderInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            cardOrderInfo?.writeToParcel(parcel, flags)
        }
        parcel.writeString(currency)
        parcel.writeString(currencyType)
        if (deductionAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, a list of one DeductionAmount followed by a null writes 1, then 2, then
            // 1 and the element's fields, then 0.
            deductionAmount?.let {
                parcel.writeInt(it.size)
                for (amount in it) {
                    if (amount == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        // The element's own writeToParcel emits its name, price and type, which
                        // DeductionAmount.createFromParcel reads back.
                        amount.writeToParcel(parcel, flags)
                    }
                }
            }
        }
        if (isReceipt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            isReceipt?.let { parcel.writeInt(it) }
        }
        if (orderCustomer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            orderCustomer?.writeToParcel(parcel, flags)
        }
        if (orderExpress == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            orderExpress?.writeToParcel(parcel, flags)
        }
        // orderSn sits between orderExpress and packageOrderInfo. The constructor reads it at that
        // same position.
        parcel.writeString(orderSn)
        if (packageOrderInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            packageOrderInfo?.writeToParcel(parcel, flags)
        }
        parcel.writeString(paymentMethod)
        // status is the last field, so the constructor's final flagged read must correspond to it.
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            status?.let { parcel.writeInt(it) }
        }
    }

    /**
     * Returns 0 because the bean and its nested objects hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Recipients of a parcel rebuild the whole bean tree through this CREATOR, starting from
     * actualAmount.
     */
    companion object CREATOR : Creator<StorePurchaseResultBean> {
        override fun createFromParcel(parcel: Parcel): StorePurchaseResultBean {
            return StorePurchaseResultBean(parcel)
        }

        /**
         * Returns an array of the requested size in which every slot is null.
         */
        override fun newArray(size: Int): Array<StorePurchaseResultBean?> {
            return arrayOfNulls(size)
        }
    }
}
