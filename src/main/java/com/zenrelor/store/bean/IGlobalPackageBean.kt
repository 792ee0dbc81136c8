/*
 * Describes one iGlobalCard package and makes it Parcelable so it can be passed through an Android
 * Parcel. writeToParcel writes the ten fields in constructor order, and the nested Creator reads
 * them back in exactly that order. The two sequences must change together, or values shift into
 * the wrong fields.
 */
package com.zenrelor.store.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * iGlobalCard 套餐信息
 * name: 名称
 * flow: 流量
 * duration: 有效期
 * call_minutes: 通话时长
 * sms_num: 短信数
 * cost: 套餐费用
 * promotion: 促销标签
 * global_id: 套餐ID
 * interface_price: 存台金额
 * type: 套餐类型  1 促销套餐  其他 附加套餐
 */
data class IGlobalPackageBean(
    val call_minutes: Int,
    val cost: String,
    val duration: Int,
    val flow: String,
    val global_id: Int,
    val interface_price: String,
    val name: String,
    val promotion: String,
    val sms_num: Int,
    val type: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Values are stored by position, not by name, so this order is the format the Creator depends
     * on.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(call_minutes)
            writeString(cost)
            writeInt(duration)
            writeString(flow)
            writeInt(global_id)
            writeString(interface_price)
            writeString(name)
            writeString(promotion)
            writeInt(sms_num)
            writeInt(type)
        }
    }

    class Creator : Parcelable.Creator<IGlobalPackageBean> {
        /**
         * readString() returns a nullable String, so each one is asserted with !! to fit the
         * non-null constructor parameters.
         */
        override fun createFromParcel(parcel: Parcel): IGlobalPackageBean = parcel.run {
            IGlobalPackageBean(
                readInt(),
                readString()!!,
                readInt(),
                readString()!!,
                readInt(),
                readString()!!,
                readString()!!,
                readString()!!,
                readInt(),
                readInt()
            )
        }

        override fun newArray(size: Int): Array<IGlobalPackageBean?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IGlobalPackageBean> = Creator()
    }
}
