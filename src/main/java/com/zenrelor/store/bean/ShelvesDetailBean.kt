/*
 * Defines a product listing's detail model and its nested member, main card, coverage, price
 * option and gift rule types, all of which can be passed through an Android Parcel. Each class
 * writes its fields in a fixed order in writeToParcel, and its CREATOR reads them back in exactly
 * that order. Nullable numbers and nested objects go out as a 0/1 presence int followed by the
 * value only when it is present. A parent writes the presence int for each nested object and then
 * calls that object's writeToParcel. On reading, the parent checks that int before calling the
 * nested CREATOR. Adding or moving a field means changing the write and the read at the same
 * position, or every later field is misread.
 */
package com.zenrelor.store.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Fields are mutable and mostly nullable, so a partly filled object still parcels. is_tutorial is
 * the only non-null scalar and is written without a presence int.
 */
data class ShelvesDetailBean(
    var coverages: List<Coverage?>? = listOf(),//覆盖地区
    var flow_reference_image: String? = "",//流量参考图地址
    var labels: List<String?>? = null,//标签
    var search_type_id: Int? = 0,//搜索类型
    var shelves_des: String? = "",//正文
    var shelves_des_part: String? = "",//副本
    var shelves_id: Int? = 0,//商品id
    var shelves_imgs: String? = "",//商品图片地址
    var shelves_name: String? = "",//商品名称
    var sku_list: List<Sku?>? = null,//规格（包含存量、价格、时长等）
    var is_tutorial: Int = 0,
    var source_status: Int?= 0,//商品状态值
    var iso: String? = "GB",//国家代码
    var number: Int? = 0,
    var relation_shelves_id: Int? = 0,
    var member_info: MemberInfo?=null,
    var main_card_info: MainCardInfo?=null
) : Parcelable {


    /**
     * All three fields are non-null, so nothing here is written with a presence int.
     */
    data class MemberInfo(
        var member_level_code: String = "",//会员等级码
        var member_level_short_name: String = "",//会员等级简称
        @SerializedName("is_member")
        var isMember: Int = 0//是否是会员
    ) : Parcelable {
        /**
         * Reads the two strings, then the int, in the order writeToParcel wrote them. Because the
         * fields are declared non-null, a parcel produced by writeToParcel carries non-null
         * strings at these positions.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt()
        ) {
        }

        /**
         * Writes no marker for itself. The parent bean writes the 0/1 int before calling this and
         * reads it back before calling CREATOR.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(member_level_code)
            parcel.writeString(member_level_short_name)
            parcel.writeInt(isMember)
        }

        /**
         * Returns 0 because the payload holds only numbers and strings, not file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The companion is named CREATOR so that Android's Parcelable lookup finds it. newArray
         * returns an array of nulls of the requested size.
         */
        companion object CREATOR : Parcelable.Creator<MemberInfo> {
            override fun createFromParcel(parcel: Parcel): MemberInfo {
                return MemberInfo(parcel)
            }

            override fun newArray(size: Int): Array<MemberInfo?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Every field is nullable. Numbers carry a presence int, while the strings rely on writeString
     * and readString to carry null themselves.
     */
    data class MainCardInfo(
        @SerializedName("exp_time")
        var expTime: Int? = 0,//过期时间
        @SerializedName("face_small_img")
        var faceSmallImg: String? = "",//卡图标
        @SerializedName("iccid")
        var iccid: String? = "",//ICCid
        @SerializedName("name")
        var name: String? = "",//名称
        @SerializedName("status")
        var status: Int? = 0,//	状态
        @SerializedName("is_remind")
        var isRemind: Int? = 0,
        @SerializedName("renewal_lowest_price")
        var renewalLowestPrice: Double?= 0.000,
        @SerializedName("relation_shelves_id")
        var relationShelvesID: Int? = 0,
    ) : Parcelable {
        /**
         * Each numeric argument reads a flag and then the value only when the flag is nonzero. For
         * example, expTime = 30 is written as 1, 30 and read back as 30. expTime = null is the
         * single int 0, after which the next read moves straight on to faceSmallImg.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
            parcel.readInt().let { if (it == 0) null else parcel.readInt() }
        )


        /**
         * These writes must stay in the same order as the constructor reads above. Swapping two
         * lines would shift every field after them.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.apply {
                expTime.let { if (it == null) { writeInt(0) } else  { writeInt(1); writeInt(it) } }
                parcel.writeString(faceSmallImg)
                parcel.writeString(iccid)
                parcel.writeString(name)
                status.let { if (it == null) { writeInt(0) } else  { writeInt(1); writeInt(it) } }
                isRemind.let { if (it == null) { writeInt(0) } else  { writeInt(1); writeInt(it) } }
                // After its flag the price is written with writeDouble, so the matching read must
                // use readDouble, not readInt.
                renewalLowestPrice.let { if (it == null) { writeInt(0) } else  { writeInt(1); writeDouble(it) } }
                relationShelvesID.let { if (it == null) { writeInt(0) } else  { writeInt(1); writeInt(it) } }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Builds a MainCardInfo through the private Parcel constructor. The parent has already
         * read the presence int.
         */
        companion object CREATOR : Parcelable.Creator<MainCardInfo> {
            override fun createFromParcel(parcel: Parcel): MainCardInfo {
                return MainCardInfo(parcel)
            }

            override fun newArray(size: Int): Array<MainCardInfo?> {
                return arrayOfNulls(size)
            }
        }


    }


    /**
     * Four nullable strings, each of which writeString encodes with its own null handling, so no
     * presence ints are needed.
     */
    data class Coverage(
        var apn: String? = "",//国家apn
        var country_name: String? = "",//国家名称
        var provider_title: String? = "",//服务提供商
        @SerializedName("iso_code")
        var isoCode: String? = ""//国家
    ) : Parcelable {
        /**
         * Reads apn, country_name, provider_title and isoCode in the order writeToParcel writes
         * them.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(apn)
            parcel.writeString(country_name)
            parcel.writeString(provider_title)
            parcel.writeString(isoCode)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Coverage> {
            override fun createFromParcel(parcel: Parcel): Coverage {
                return Coverage(parcel)
            }

            override fun newArray(size: Int): Array<Coverage?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Mixes flagged Ints, flagged Doubles, two plain Strings and a nested list. The read and write
     * sequences below must agree field by field.
     */
    data class Sku(
        var capacity: Int? = 0,//套餐流量容量
        var days: Int? = 0,//套餐时长
        var flow_type: Int? = 0,//流量类型
        var gift_ivoice_rules: List<gift_rule_item?>? = listOf(),//赠送规则
        var gift_ivoice: Int? = 0,//赠送流量
        var goods_type: Int? = 0,//商品类型
        var max_days: Int? = 0,//最长时间
        var min_days: Int? = 0,//最短时间
        var promotion: String? = "",//特殊参数
        var sell_price: Double? = 0.0,//售价
        var sku_id: Int? = 0,//规格id
        var underline_price: Double? = 0.0,//划线价
        var duration_month: String?="0",
        var virtual_number_type: Int? = 1,
        var vip_price: Double? = 0.0,
        var vip_discount: Double? = 0.0,
        var maximum_discount: Double? = 0.0
    ) : Parcelable {
        /**
         * Arguments follow the primary constructor order. For gift_ivoice_rules the stream holds a
         * flag, a count, and then for each item its own flag and payload. For example, the list
         * [null, gift_rule_item(7, 100)] becomes 1, 2, 0, 1, 1, 7, 1, 100, and the loop rebuilds
         * it by reading one flag per item.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readInt().let { if (it == 0) null else { val size = parcel.readInt(); ArrayList<gift_rule_item?>(size).apply { for (i in 0 until size) add(if (parcel.readInt() == 0) null else gift_rule_item.CREATOR.createFromParcel(parcel)) } } },
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readString(),
            parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
            parcel.readString(),
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
            parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
            parcel.readInt().let { if (it != 0) parcel.readDouble() else null },
        )


        /**
         * Each line writes one field in constructor order, so this method is the exact reverse of
         * the Parcel constructor.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.apply {
                capacity.let { if (it == null) { writeInt(0) } else  { writeInt(1); writeInt(it) } }
                days.let { if (it == null) { writeInt(0) } else  { writeInt(1); writeInt(it) } }
                flow_type.let { if (it == null) { writeInt(0) } else  { writeInt(1); writeInt(it) } }
                // The inner it shadows the list. Each non-null item writes its own payload through
                // gift_rule_item.writeToParcel with the same flags, after the presence int written
                // here.
                gift_ivoice_rules.let { if (it == null) { writeInt(0) } else  { writeInt(1); writeInt(it.size); it.forEach {item->item.let { if (it == null) { writeInt(0) } else  { writeInt(1); it.writeToParcel(this,flags) } }  }  } }
                gift_ivoice.let { if (it == null) { writeInt(0) } else  { writeInt(1); writeInt(it) } }
                goods_type.let { if (it == null) { writeInt(0) } else  { writeInt(1); writeInt(it) } }
                max_days.let { if (it == null) { writeInt(0) } else  { writeInt(1); writeInt(it) } }
                min_days.let { if (it == null) { writeInt(0) } else  { writeInt(1); writeInt(it) } }
                // promotion, and later duration_month, are written as plain strings between
                // flagged fields. The reader calls readString at those same positions.
                writeString(promotion)
                sell_price.let { if (it == null) { writeInt(0) } else  { writeInt(1); writeDouble(it) } }
                sku_id.let { if (it == null) { writeInt(0) } else  { writeInt(1); writeInt(it) } }
                underline_price.let { if (it == null) { writeInt(0) } else  { writeInt(1); writeDouble(it) } }
                writeString(duration_month)
                // virtual_number_type defaults to 1 only when the argument is omitted. A null
                // written here is read back as null, not 1.
                virtual_number_type.let { if (it == null) { writeInt(0) } else  { writeInt(1); writeInt(it) } }
                vip_price.let { if (it == null) { writeInt(0) } else  { writeInt(1); writeDouble(it) } }
                vip_discount.let { if (it == null) { writeInt(0) } else  { writeInt(1); writeDouble(it) } }
                // maximum_discount is the last field written. The reader's final argument tests it
                // != 0 rather than it == 0, which selects the same branch.
                maximum_discount.let { if (it == null) { writeInt(0) } else  { writeInt(1); writeDouble(it) } }

            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Sku> {
            override fun createFromParcel(parcel: Parcel): Sku {
                return Sku(parcel)
            }

            override fun newArray(size: Int): Array<Sku?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Holds two flagged ints. Sku writes the presence int for each item before calling
     * writeToParcel.
     */
    data class gift_rule_item(var days: Int?=0, var gift_ivoice: Int?=0): Parcelable{
        /**
         * The second argument uses the inverted test it != 0, which means the same as the first
         * argument's test.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readInt().let { if (it != 0) parcel.readInt() else null },
        )

        /**
         * Writes days and then gift_ivoice, each as a flag followed by the value when present.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.apply {
                days.let { if (it == null) { writeInt(0) } else  { writeInt(1); writeInt(it) } }
                gift_ivoice.let { if (it == null) { writeInt(0) } else  { writeInt(1); writeInt(it) } }
            }

        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<gift_rule_item> {
            override fun createFromParcel(parcel: Parcel): gift_rule_item {
                return gift_rule_item(parcel)
            }

            override fun newArray(size: Int): Array<gift_rule_item?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * This write order is what createFromParcel below relies on. Every nested object or list is
     * preceded by a presence int written here, not by the nested class.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes coverages as a flag, the list size, and then for each entry a flag plus that
        // Coverage's four strings.
        coverages.let { if (it == null) {parcel.writeInt(0)} else { parcel.writeInt(1); parcel.writeInt(it.size); it.forEach { item-> item.let {if (it==null){parcel.writeInt(0)} else{parcel.writeInt(1); it.writeToParcel(parcel,flags)} }   } } }
        parcel.writeString(flow_reference_image)
        // writeStringList encodes its own length and null state, so no separate flag is written.
        // The reader pairs it with createStringArrayList.
        parcel.writeStringList(labels)
        search_type_id.let { if (it == null) { parcel.writeInt(0) } else  { parcel.writeInt(1); parcel.writeInt(it) } }
        parcel.writeString(shelves_des)
        parcel.writeString(shelves_des_part)
        shelves_id.let { if (it == null) { parcel.writeInt(0) } else  { parcel.writeInt(1); parcel.writeInt(it) } }
        parcel.writeString(shelves_imgs)
        parcel.writeString(shelves_name)
        // sku_list uses the same list layout as coverages, with each present entry written by
        // Sku.writeToParcel.
        sku_list.let { if (it == null) {parcel.writeInt(0)} else { parcel.writeInt(1); parcel.writeInt(it.size); it.forEach { item-> item.let {if (it==null){parcel.writeInt(0)} else{parcel.writeInt(1); it.writeToParcel(parcel,flags)} }   } } }
        // is_tutorial is non-null, so it is written bare and read back with a plain readInt.
        parcel.writeInt(is_tutorial)
        source_status.let { if (it == null) { parcel.writeInt(0) } else  { parcel.writeInt(1); parcel.writeInt(it) } }
        // A null iso comes back as null, not "GB", because the default applies only when the
        // constructor argument is omitted.
        parcel.writeString(iso)
        number.let { if (it == null) { parcel.writeInt(0) } else  { parcel.writeInt(1); parcel.writeInt(it) } }
        relation_shelves_id.let { if (it == null) { parcel.writeInt(0) } else  { parcel.writeInt(1); parcel.writeInt(it) } }
        // Writes member_info and then main_card_info, each as a flag followed by the object's own
        // payload when present.
        member_info.let { if (it == null) { parcel.writeInt(0) } else  { parcel.writeInt(1); it.writeToParcel(parcel,flags) } }
        main_card_info.let { if (it == null) { parcel.writeInt(0) } else  { parcel.writeInt(1); it.writeToParcel(parcel,flags) } }


    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Rebuilds the bean by reading the stream written by writeToParcel above.
     */
    companion object CREATOR : Parcelable.Creator<ShelvesDetailBean> {
        override fun createFromParcel(parcel: Parcel): ShelvesDetailBean {
            // Arguments are positional and must follow both the primary constructor order and the
            // write order. For example, coverages = null starts the stream with 0, while an empty
            // coverages list starts with 1, 0 and no items. In both cases the next read is
            // flow_reference_image.
            return ShelvesDetailBean(
                parcel.readInt().let { if (it == 0) null else { val size = parcel.readInt(); ArrayList<Coverage?>(size).apply { for (i in 0 until size) add(if (parcel.readInt() == 0) null else Coverage.CREATOR.createFromParcel(parcel)) } } },
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else { val size = parcel.readInt(); ArrayList<Sku?>(size).apply { for (i in 0 until size) add(if (parcel.readInt() == 0) null else Sku.CREATOR.createFromParcel(parcel)) } } },
                parcel.readInt(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else MemberInfo.CREATOR.createFromParcel(parcel) },
                parcel.readInt().let { if (it != 0) MainCardInfo.CREATOR.createFromParcel(parcel) else null }
            )
        }

        /**
         * Returns an array of nulls of the requested size, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<ShelvesDetailBean?> {
            return arrayOfNulls(size)
        }
    }
}
