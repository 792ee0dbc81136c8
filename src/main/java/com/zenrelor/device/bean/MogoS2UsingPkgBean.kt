/*
 * Holds a location's data-package state (recommended packages, a status code, unused orders and
 * the order in use) and carries it between Android components through Parcel. Each class writes
 * its fields in a fixed order in writeToParcel and reads them back in that same order in its
 * Parcel constructor, so the two sides must always change together. Nullable numbers and objects
 * are preceded by a 1/0 presence int. Lists of nested beans carry a size followed by per-item
 * flags.
 */
package com.zenrelor.device.bean

import android.os.Parcel
import android.os.Parcelable

data class MogoS2UsingPkgBean(
    /**
     * 国家
     */
    var location_name: String? = "",
    /**
     * 推荐流量包
     */
    var recommended_package: List<RecommendedPackage?>? = listOf(),
    /**
     * 状态
     */
    var status: Int? = 0,
    /**
     * 所有未使用的流量包列表
     */
    var unused_order_list: List<MogoS2OrderBean?>? = listOf(),
    /**
     * 使用中的流量包
     */
    var using_order: MogoS2OrderBean? = MogoS2OrderBean()
) : Parcelable {
    /**
     * One suggested package. It parcels itself on its own, so it can sit inside the outer bean's
     * list or be sent alone through its own CREATOR.
     */
    data class RecommendedPackage(
        var countries: List<String?>? = listOf(),
        var goods_small_logo: String? = "",
        var group_id: Int? = 0,
        var group_name: String? = "",
        var group_type: Int? = 0,
        var price: Double? = 0.0
    ): Parcelable {
        /**
         * Reads in writeToParcel's order. For each nullable number, the first readInt is the
         * presence flag and is consumed even when it is 0. For example, flag 1 then 5 gives
         * group_id 5, while flag 0 gives null and skips the second read.
         */
        constructor(source: Parcel) : this(
            source.createStringArrayList(),
            source.readString(),
            if (source.readInt() == 0) null else source.readInt(),
            source.readString(),
            if (source.readInt() == 0) null else source.readInt(),
            if (source.readInt() == 0) null else source.readDouble()
        )

        override fun describeContents() = 0

        // 可空数值前先写入 1/0 标记是否有值
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            // writeStringList writes a null list as a length marker that createStringArrayList
            // turns back into null, so countries needs no separate flag.
            writeStringList(countries)
            writeString(goods_small_logo)
            if (group_id == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(group_id!!)
            }
            writeString(group_name)
            if (group_type == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(group_type!!)
            }
            if (price == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(price!!)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<RecommendedPackage> = object : Parcelable.Creator<RecommendedPackage> {
                override fun createFromParcel(source: Parcel): RecommendedPackage = RecommendedPackage(source)
                override fun newArray(size: Int): Array<RecommendedPackage?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Each list flag here comes before createTypedArrayList, which expects a size and then a
     * nonzero int before every present element. That is the layout the loops in writeToParcel
     * produce, and a 0 element flag reads back as a null item.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        if (source.readInt() == 0) null else source.createTypedArrayList(RecommendedPackage.CREATOR),
        if (source.readInt() == 0) null else source.readInt(),
        if (source.readInt() == 0) null else source.createTypedArrayList(MogoS2OrderBean.CREATOR),
        if (source.readInt() == 0) null else MogoS2OrderBean.CREATOR.createFromParcel(source)
    )

    override fun describeContents() = 0

    // 可空字段前先写入 1/0 标记是否有值，列表写入长度后逐个元素同样带标记
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(location_name)
        if (recommended_package == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The size is written first so the reader knows how many flagged items follow. An
            // empty list writes 1 then 0 and reads back as empty, not null.
            writeInt(recommended_package!!.size)
            for (item in recommended_package!!) {
                if (item == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    item.writeToParcel(this, flags)
                }
            }
        }
        if (status == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(status!!)
        }
        if (unused_order_list == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(unused_order_list!!.size)
            for (item in unused_order_list!!) {
                if (item == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    item.writeToParcel(this, flags)
                }
            }
        }
        if (using_order == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The order's own fields follow its flag directly and are read back by
            // MogoS2OrderBean.CREATOR.createFromParcel, so this layout must stay in step with that
            // creator.
            using_order!!.writeToParcel(this, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MogoS2UsingPkgBean> = object : Parcelable.Creator<MogoS2UsingPkgBean> {
            override fun createFromParcel(source: Parcel): MogoS2UsingPkgBean = MogoS2UsingPkgBean(source)
            override fun newArray(size: Int): Array<MogoS2UsingPkgBean?> = arrayOfNulls(size)
        }
    }
}
