/*
 * One MOGO S2 data-package order (in use, unused or used), as the order-list, top-order and
 * using-package answers carry it. Times are Unix seconds. Parcelable so it can travel inside
 * MogoS2UsingPkgBean: nullable numbers are written after a 1/0 presence int, in field order.
 */
package com.zenrelor.device.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * The defaults fill in only for arguments left out in Kotlin; the parcel constructor passes every
 * field, so a null that was written stays null.
 */
data class MogoS2OrderBean(
    var order_sn: String? = "",
    var goods_id: Int? = 0,
    var goods_name: String? = "",
    var goods_small_logo: String? = "",
    var goods_type: Int? = 0,
    var group_type: Int? = 0,
    /** 天数 */
    var order_days: Int? = 0,
    /** 每天流量（MB）；flow_type 为 -1 时为总量 */
    var capacity: Int? = 0,
    var flow_type: Int? = 0,
    /** 最晚激活时间 */
    var expire_time: Int? = 0,
    var order_end_date: Int? = 0,
    var sub_method: Int? = 1,
    var tips: String? = ""
) : Parcelable {

    /**
     * Reads in the same order writeToParcel writes: a string, a nullable int, two strings, eight
     * nullable ints, a string; moving a field on one side shifts every later one.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readNullableInt(),
        source.readString(),
        source.readString(),
        source.readNullableInt(),
        source.readNullableInt(),
        source.readNullableInt(),
        source.readNullableInt(),
        source.readNullableInt(),
        source.readNullableInt(),
        source.readNullableInt(),
        source.readNullableInt(),
        source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(order_sn)
        writeNullableInt(goods_id)
        writeString(goods_name)
        writeString(goods_small_logo)
        writeNullableInt(goods_type)
        writeNullableInt(group_type)
        writeNullableInt(order_days)
        writeNullableInt(capacity)
        writeNullableInt(flow_type)
        writeNullableInt(expire_time)
        writeNullableInt(order_end_date)
        writeNullableInt(sub_method)
        writeString(tips)
    }

    companion object {
        /**
         * The presence int is read first: 0 means null with nothing after it, anything else means
         * the next int is the value.
         */
        private fun Parcel.readNullableInt(): Int? = if (readInt() == 0) null else readInt()

        /**
         * goods_id 7 is written as 1 then 7 and null as a lone 0, so a real 0, written 1 then 0,
         * stays apart from null.
         */
        private fun Parcel.writeNullableInt(value: Int?) {
            if (value == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(value)
            }
        }

        /**
         * JvmField makes CREATOR a static field, which is where Android looks for it when
         * rebuilding the object from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MogoS2OrderBean> = object : Parcelable.Creator<MogoS2OrderBean> {
            override fun createFromParcel(source: Parcel): MogoS2OrderBean = MogoS2OrderBean(source)
            override fun newArray(size: Int): Array<MogoS2OrderBean?> = arrayOfNulls(size)
        }
    }
}
