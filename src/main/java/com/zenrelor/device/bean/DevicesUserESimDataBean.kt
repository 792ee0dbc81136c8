/*
 * Holds a user's eSIM list and a status code, and flattens both into a Parcel. Each nullable field
 * is written as a presence flag followed by its value. createFromParcel must read them in the same
 * order: list flag, size, items, then status flag and value.
 */
package com.zenrelor.device.bean

import android.os.Parcel
import android.os.Parcelable
import com.zenrelor.common.bean.DeviceListBean
import com.google.gson.annotations.SerializedName

data class DevicesUserESimDataBean(
    @SerializedName("esim_list")
    var esimList: List<DeviceListBean.ESimData>? = listOf(),
    @SerializedName("status")
    var status: Int? = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable value is preceded by a presence flag (0 = null, 1 = present)
        val list = esimList
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (item in list) {
                // Items go through writeParcelable, so each read needs a class loader that can
                // resolve DeviceListBean.ESimData.
                parcel.writeParcelable(item, flags)
            }
        }
        val currentStatus = status
        if (currentStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(currentStatus)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DevicesUserESimDataBean> {
        override fun createFromParcel(parcel: Parcel): DevicesUserESimDataBean {
            val list: ArrayList<DeviceListBean.ESimData>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                val size = parcel.readInt()
                // An empty list is written with size 0, so the loop is skipped and an empty
                // ArrayList, not null, comes back.
                list = ArrayList(size)
                var i = 0
                while (i != size) {
                    list.add(parcel.readParcelable<DeviceListBean.ESimData>(DevicesUserESimDataBean::class.java.classLoader)!!)
                    i++
                }
            }
            // A flag of 0 gives null; otherwise the next int is the status. For example, 1
            // followed by 3 gives status 3.
            val status: Int? = if (parcel.readInt() != 0) parcel.readInt() else null
            return DevicesUserESimDataBean(list, status)
        }

        override fun newArray(size: Int): Array<DevicesUserESimDataBean?> {
            return arrayOfNulls(size)
        }
    }
}
