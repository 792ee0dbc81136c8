/*
 * Holds order-detail data as mutable data classes: an outer bean plus nested eSIM, package and
 * gift-package parts. Each property carries its JSON key through SerializedName, and the whole tree
 * can be passed between Android components as a Parcelable. Writing starts at the outer
 * writeToParcel, which writes its own fields and then hands the same Parcel to each nested
 * object's writeToParcel in turn. Reading runs the mirror path through CREATOR.createFromParcel
 * and the private Parcel constructors. The Parcel holds no field names, so every reader must
 * consume exactly what its writer produced, in the same order.
 */
package com.zenrelor.store.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Defaults make every property optional when building an instance, and nested objects default to
 * fresh empty instances rather than null. Nullability still matters, because a parceled null comes
 * back as null, not as the default. The private Parcel constructor passes values by position, so
 * inserting or moving a property needs matching changes both there and in writeToParcel.
 */
data class StoreCheckOrderDetailBean(
    @SerializedName("order_sn")
    var order_sn: String? = "",
    @SerializedName("add_time")
    var add_time: Int? = 0,
    @SerializedName("pay_amount")
    var pay_amount: Number? = 0,
    @SerializedName("coupon_discount_amount")
    var coupon_discount_amount: Int? = 0,
    @SerializedName("payment_method")
    var payment_method: String? = "",
    @SerializedName("account")
    var account: String? = "",
    @SerializedName("esim_info")
    var esimInfo: EsimInfo? = EsimInfo(),
    @SerializedName("package_info")
    var packageInfo: PackageInfo? = PackageInfo(),
    @SerializedName("gift_package_info")
    var gift_package_info: GiftPackageInfo? = GiftPackageInfo(),
    @SerializedName("order_type")
    var order_type: Int? = 0,
    @SerializedName("is_receipt")
    var is_receipt: Int? = 0,
    @SerializedName("is_cancel")
    var is_cancel: Int? = 0,
    @SerializedName("detail_type")
    var detail_type: Int? = 0
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel wrote them. Each nullable Int is a presence
     * flag followed by the value, and takeIf tests the flag, not the value, so a stored 0
     * survives. For example, add_time = 0 is written as 1, 0 and read back as 0. add_time = null
     * is written as a single 0, takeIf yields null, and the second readInt is skipped, which keeps
     * the next field aligned. Nested objects use the same flag and are read inline by calling
     * their CREATOR directly.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readSerializable() as Number?,
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { EsimInfo.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { PackageInfo.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { GiftPackageInfo.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() }
    ) {
    }

    /**
     * Returns 0 since none of the fields is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes fields in declaration order using three encodings. Strings go straight to
     * writeString, which handles null itself. Nullable Ints and nested objects get a leading 1 or
     * 0 presence int. pay_amount goes through Java serialization. Any change here must be mirrored
     * in the private constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(order_sn)
            // This presence pattern repeats for every nullable Int below: a lone 0 for null, or a
            // 1 followed by the value.
            add_time.let {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(it)
                }
            }
            // Using writeSerializable keeps the Number's runtime type. A Double 12.5 comes back as
            // a Double 12.5 and an Int 3 as an Int 3, and the constructor then casts the result to
            // Number?.
            writeSerializable(pay_amount)
            coupon_discount_amount.let {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(it)
                }
            }
            writeString(payment_method)
            writeString(account)
            // Nested objects are written inline with no class name, so the reader must already
            // know their type. flags is passed down unchanged so the nested writer sees the same
            // write context.
            esimInfo.let {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
            packageInfo.let {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
            gift_package_info.let {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
            // The remaining flagged Ints close the layout. detail_type is the last value written,
            // so a new field goes after this block and after the matching read at the end of the
            // constructor.
            order_type.let {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(it)
                }
            }
            is_receipt.let {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(it)
                }
            }
            is_cancel.let {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(it)
                }
            }
            detail_type.let {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(it)
                }
            }
        }

    }

    /**
     * Gift package part of the order. It has the same kinds of time, capacity and price fields as
     * PackageInfo but no order_sn. Its parcel layout also differs from PackageInfo's, with
     * goods_name before capacity, so neither class can read the other's bytes.
     */
    data class GiftPackageInfo(
        @SerializedName("status")
        var status: Int? = 0,
        @SerializedName("order_day")
        var order_day: Int? = 0,
        @SerializedName("start_time")
        var start_time: Int? = 0,
        @SerializedName("end_time")
        var end_time: Int? = 0,
        @SerializedName("set_expiration_time")
        var set_expiration_time: Int? = 0,
        @SerializedName("expiration_time")
        var expiration_time: Int? = 0,
        @SerializedName("cancel_time")
        var cancel_time: Int? = 0,
        @SerializedName("goods_name")
        var goods_name: String? = "",
        @SerializedName("capacity")
        var capacity: Int? = 0,
        @SerializedName("flow_type")
        var flow_type: String? = "",
        @SerializedName("national_flag_img")
        var national_flag_img: String? = "",
        @SerializedName("price")
        var price: Number? = 0,
        @SerializedName("esim_name")
        var esim_name: String? = ""
    ) : Parcelable {
        /**
         * Reads seven flagged Ints, then goods_name, capacity, two strings, the serialized price
         * and esim_name, matching writeToParcel step for step. The cast accepts a null price, but
         * a serialized value that is not a Number throws ClassCastException.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
            parcel.readString(),
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
            parcel.readString(),
            parcel.readString(),
            parcel.readSerializable() as Number?,
            parcel.readString()
        ) {
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Uses the same encoding as the outer bean. The order of these steps is the parcel layout
         * and must stay in sync with the private constructor.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                status.let {
                    if (it == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        parcel.writeInt(it)
                    }
                }
                order_day.let {
                    if (it == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        parcel.writeInt(it)
                    }
                }
                start_time.let {
                    if (it == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        parcel.writeInt(it)
                    }
                }
                end_time.let {
                    if (it == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        parcel.writeInt(it)
                    }
                }
                set_expiration_time.let {
                    if (it == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        parcel.writeInt(it)
                    }
                }
                expiration_time.let {
                    if (it == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        parcel.writeInt(it)
                    }
                }
                cancel_time.let {
                    if (it == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        parcel.writeInt(it)
                    }
                }
                // In this class's layout goods_name sits between cancel_time and capacity, unlike
                // in PackageInfo.
                writeString(goods_name)
                capacity.let {
                    if (it == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        parcel.writeInt(it)
                    }
                }
                writeString(flow_type)
                writeString(national_flag_img)
                writeSerializable(price)
                writeString(esim_name)
            }
        }

        /**
         * Naming the companion CREATOR makes Kotlin emit a static CREATOR field on
         * GiftPackageInfo, which is where the Android Parcelable machinery looks for the factory.
         * The outer bean also calls createFromParcel directly to read its inline copy.
         */
        companion object CREATOR : Parcelable.Creator<GiftPackageInfo> {
            override fun createFromParcel(parcel: Parcel): GiftPackageInfo {
                return GiftPackageInfo(parcel)
            }

            /**
             * Entries start as null and are filled by the caller.
             */
            override fun newArray(size: Int): Array<GiftPackageInfo?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Main package part of the order. Unlike GiftPackageInfo, it starts with order_sn and places
     * capacity before goods_name, in both the constructor and the parcel layout.
     */
    data class PackageInfo(
        @SerializedName("order_sn")
        var order_sn: String? = "",
        @SerializedName("status")
        var status: Int? = 0,
        @SerializedName("order_day")
        var order_day: Int? = 0,
        @SerializedName("start_time")
        var start_time: Int? = 0,
        @SerializedName("end_time")
        var end_time: Int? = 0,
        @SerializedName("set_expiration_time")
        var set_expiration_time: Int? = 0,
        @SerializedName("expiration_time")
        var expiration_time: Int? = 0,
        @SerializedName("cancel_time")
        var cancel_time: Int? = 0,
        @SerializedName("capacity")
        var capacity: Int? = 0,
        @SerializedName("goods_name")
        var goods_name: String? = "",
        @SerializedName("flow_type")
        var flow_type: String? = "",
        @SerializedName("national_flag_img")
        var national_flag_img: String? = "",
        @SerializedName("price")
        var price: Number? = 0,
        @SerializedName("esim_name")
        var esim_name: String? = ""
    ) : Parcelable {
        /**
         * Reads order_sn first, then eight flagged Ints ending with capacity, then three strings,
         * the serialized price and esim_name.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readSerializable() as Number?,
            parcel.readString()
        ) {
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Uses the same presence-flag and writeSerializable encoding as the other classes, in this
         * class's declaration order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(order_sn)
                status.let {
                    if (it == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        parcel.writeInt(it)
                    }
                }
                order_day.let {
                    if (it == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        parcel.writeInt(it)
                    }
                }
                start_time.let {
                    if (it == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        parcel.writeInt(it)
                    }
                }
                end_time.let {
                    if (it == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        parcel.writeInt(it)
                    }
                }
                set_expiration_time.let {
                    if (it == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        parcel.writeInt(it)
                    }
                }
                expiration_time.let {
                    if (it == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        parcel.writeInt(it)
                    }
                }
                cancel_time.let {
                    if (it == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        parcel.writeInt(it)
                    }
                }
                // capacity is the last flagged Int, written before the strings, matching its
                // position in the constructor.
                capacity.let {
                    if (it == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        parcel.writeInt(it)
                    }
                }
                writeString(goods_name)
                writeString(flow_type)
                writeString(national_flag_img)
                writeSerializable(price)
                writeString(esim_name)
            }
        }

        /**
         * Plays the same static CREATOR role as in GiftPackageInfo. The outer constructor reaches
         * it through PackageInfo.createFromParcel.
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
     * eSIM part of the order. Unlike the package classes, its price is an Int, so it takes the
     * flagged Int path instead of writeSerializable and cannot hold a fractional amount.
     */
    data class EsimInfo(
        @SerializedName("esim_name")
        var esimName: String? = "",
        @SerializedName("esim_small_img")
        var esimSmallImg: String? = "",
        @SerializedName("expiration_time")
        var expirationTime: Int? = 0,
        @SerializedName("iccid")
        var iccid: String? = "",
        @SerializedName("esim_note")
        var esimNote: String? = "",
        @SerializedName("esim_status")
        var esim_status: Int? = 0,
        @SerializedName("activation_code")
        var activationCode: String? = "",
        @SerializedName("confirmation_code")
        var confirmationCode: String? = "",
        @SerializedName("order_source")
        var orderSource: Int? = 0,
        @SerializedName("price")
        var price: Int? = 0,
        @SerializedName("is_repurchase")
        var isRepurchase: Int? = 0,
        @SerializedName("is_timed_activation")
        var isTimedActivation: Int? = 0,
        @SerializedName("is_query_folw")
        var isQueryFolw: Int? = 0,
        @SerializedName("expiration_day")
        var expirationDay: Int? = 0,
    ) : Parcelable {
        /**
         * Strings and flagged Ints alternate in declaration order. The sequence is two strings,
         * expirationTime, two strings, esim_status, two strings, then six flagged Ints from
         * orderSource to expirationDay.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() }
        ) {
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Each step here lines up one for one with a constructor argument. Changing a property's
         * type between String and Int changes how many values it takes in the Parcel, so both
         * sides must change together.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(esimName)
                writeString(esimSmallImg)
                expirationTime.let {
                    if (it == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        parcel.writeInt(it)
                    }
                }
                writeString(iccid)
                writeString(esimNote)
                esim_status.let {
                    if (it == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        parcel.writeInt(it)
                    }
                }
                writeString(activationCode)
                writeString(confirmationCode)
                orderSource.let {
                    if (it == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        parcel.writeInt(it)
                    }
                }
                // price takes the flag path because it is declared Int in this class.
                price.let {
                    if (it == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        parcel.writeInt(it)
                    }
                }
                isRepurchase.let {
                    if (it == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        parcel.writeInt(it)
                    }
                }
                isTimedActivation.let {
                    if (it == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        parcel.writeInt(it)
                    }
                }
                isQueryFolw.let {
                    if (it == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        parcel.writeInt(it)
                    }
                }
                expirationDay.let {
                    if (it == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        parcel.writeInt(it)
                    }
                }
            }
        }

        /**
         * Emits a static CREATOR field on EsimInfo for the framework. The outer bean also calls it
         * to read the inline eSIM block.
         */
        companion object CREATOR : Parcelable.Creator<EsimInfo> {
            override fun createFromParcel(parcel: Parcel): EsimInfo {
                return EsimInfo(parcel)
            }

            override fun newArray(size: Int): Array<EsimInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Entry point for reading a whole bean. It builds the outer object, whose constructor in turn
     * calls the three nested CREATORs inline whenever their flags are 1.
     */
    companion object CREATOR : Parcelable.Creator<StoreCheckOrderDetailBean> {
        override fun createFromParcel(parcel: Parcel): StoreCheckOrderDetailBean {
            return StoreCheckOrderDetailBean(parcel)
        }

        /**
         * Returns a null-filled array of the requested size, for framework code that reads arrays
         * of this type.
         */
        override fun newArray(size: Int): Array<StoreCheckOrderDetailBean?> {
            return arrayOfNulls(size)
        }
    }
}
