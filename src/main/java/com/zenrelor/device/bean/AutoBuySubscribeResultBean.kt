/*
 * Carries the server's notice after a successful automatic purchase and passes it between Android
 * components as a Parcelable. writeToParcel and CREATOR must agree on field order: four strings,
 * one int, then one string.
 */
package com.zenrelor.device.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 自动购买成功后，服务器返回的提示数据
 */
data class AutoBuySubscribeResultBean(
    /**
     * 流量订阅包开始使用时间
     */
    var start_time: String ="",
    /**
     * 业务名称
     */
    var title: String="",
    /**
     * 业务logo链接
     */
    var logo: String="",
    /**
     * 订单类型
     */
    var pay_type: String="",
    /**
     * 设备类型
     */
    var device_type: Int=0,
    /**
     * 业务ID
     */
    var service_id: String=""
) : Parcelable {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<AutoBuySubscribeResultBean> = object : Parcelable.Creator<AutoBuySubscribeResultBean> {
            // Reads values by position in the constructor's order, matching writeToParcel. The
            // non-null assertions hold because every string field is non-null, so no null is ever
            // written.
            override fun createFromParcel(source: Parcel): AutoBuySubscribeResultBean
                    = AutoBuySubscribeResultBean(
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readInt(),
                    source.readString()!!
            )

            override fun newArray(size: Int): Array<AutoBuySubscribeResultBean?> = arrayOfNulls(size)
        }
    }

    /**
     * Zero means no file descriptors are written.
     */
    override fun describeContents(): Int  = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Reordering these writes without also changing createFromParcel shifts every later field.
        dest.writeString(this.start_time)
        dest.writeString(this.title)
        dest.writeString(this.logo)
        dest.writeString(this.pay_type)
        dest.writeInt(this.device_type)
        dest.writeString(this.service_id)
    }
}
