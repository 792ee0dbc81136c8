/*
 * Holds the details of a purchase outcome (goods, points, order number, price, an optional nested
 * renewal result and a coverage list) and lets Android pass it between components as a Parcelable.
 * writeToParcel flattens the fields in a fixed order, with an int flag before each nullable number
 * or nested bean. CREATOR.createFromParcel reads them back in that same order to rebuild the
 * object. The type field takes one of the integer codes declared in the companion object.
 */
package com.zenrelor.store.bean

import android.os.Parcel
import android.os.Parcelable

data class PurchaseResultBean(
        var type: Int = TYPE_MOGOS,
        var goodsName: String? = null,
        var goodsLogo:String?=null,
        var pay_ipoint: Int = 0,
        var end_time: Int = 0,
        var order_sn: String? = null,
        var add_time: Int? = null,
        var user_ipoint: Int = 0,
        var show_tutorial:Int = 1,//0是不显示
        var selling_price: Double? = null,
        var iccid: String? = null,
        var renewal_data: PurchaseResultBean? = null,
        var auto_speed: Int = 0,
        var coverage_order: ArrayList<String>? = null,
        var flow_type: String? = "",
        var goods_logo_link:String? = null,
        var area_name: String? = null,
        var speed_name:String?=null
) : Parcelable {
    companion object {
        /**
         * TYPE_MOGOS is also the value type gets when the constructor is called without one.
         */
        const val TYPE_MOGOS = 1
        const val TYPE_MOGOS1 = 2
        const val TYPE_IGLOBAL = 3
        const val TYPE_IVOICE = 4
        //mogos boost pack 充值加油包，区域套餐
        const val TYPE_MOGOS_BOOST_PACK = 5

        //mogos1 booster pack 充值加油包，区域套餐
        const val TYPE_MOGOS1_BOOST_PACK = 6
        // mogos renewal 续费状态下跳转的页面
        const val TYPE_MOGOS_RENEWAL = 7
        const val TYPE_MOGOS2 = 8

        const val TYPE_MOGOS2_ADD_ON = 9

        @JvmField
        val CREATOR: Parcelable.Creator<PurchaseResultBean> = object : Parcelable.Creator<PurchaseResultBean> {
            override fun createFromParcel(parcel: Parcel): PurchaseResultBean {
                // Reads must follow exactly the order that writeToParcel writes, so adding,
                // removing or reordering a field means changing both sides together; otherwise
                // every later value is read from the wrong position.
                return PurchaseResultBean(
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readString(),
                        with(parcel.readInt()) {
                            // A leading int flag of 0 means null with no value after it, so the
                            // stream 0,7 gives a null add_time and 7 becomes user_ipoint, while
                            // 1,5 gives add_time 5.
                            if (this == 0) {
                                null
                            } else {
                                parcel.readInt()
                            }
                        },
                        parcel.readInt(),
                        parcel.readInt(),
                        with(parcel.readInt()) {
                            if (this == 0) {
                                null
                            } else {
                                parcel.readDouble()
                            }
                        },

                        parcel.readString(),
                        with(parcel.readInt()) {
                            if (this != 0) {
                                // A nested renewal_data is rebuilt recursively through this same
                                // CREATOR, so a chain of renewals is restored until one writes
                                // flag 0.
                                CREATOR.createFromParcel(parcel)
                            } else {
                                null
                            }
                        },
                        parcel.readInt(),
                        parcel.createStringArrayList(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<PurchaseResultBean?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Only ints, doubles, strings and a string list are written, so there are no special contents
     * such as file descriptors to report.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(type)
        out.writeString(goodsName)
        out.writeString(goodsLogo)
        out.writeInt(pay_ipoint)
        out.writeInt(end_time)
        out.writeString(order_sn)
        // A nullable field is written as flag 1 plus its value, or just flag 0, because writeInt
        // cannot carry null; this mirrors the with(readInt) blocks in createFromParcel.
        add_time.let {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(it)
            }
        }
        out.writeInt(user_ipoint)
        out.writeInt(show_tutorial)
        selling_price.let {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeDouble(it)
            }
        }
        out.writeString(iccid)
        renewal_data.let {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                // The nested bean is written inline in the same parcel, right after its flag,
                // using the same flags.
                it.writeToParcel(out, flags)
            }
        }

        out.writeInt(auto_speed)
        // A null list is written as a marker that createStringArrayList turns back into null.
        out.writeStringList(coverage_order)
        out.writeString(flow_type)
        out.writeString(goods_logo_link)
        out.writeString(area_name)
        out.writeString(speed_name)
    }

}
