/*
 * Holds app version data (appurl, costom_version, is_force, system_version, tip, volume) and makes
 * it Parcelable by hand. Fields are read back by position with no keys. So writeToParcel and
 * createFromParcel must keep the same order and the same count of values for each field.
 */
package com.zenrelor.common.bean

import android.os.Parcel
import android.os.Parcelable

data class VersionBean(
    var appurl: String? = "",
    var costom_version: String? = "",
    var is_force: Int? = 0,
    var system_version: String? = "",
    var tip: String? = "",
    var volume: String? = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(appurl)
        parcel.writeString(costom_version)
        // 先写入是否为 null 的标记，非 null 时再写入数值
        val force = is_force
        // A 0 marks null and nothing else is written for this field; a 1 is followed by the value,
        // so is_force 3 writes 1 and then 3.
        if (force == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(force)
        }
        parcel.writeString(system_version)
        parcel.writeString(tip)
        parcel.writeString(volume)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VersionBean> {
        override fun createFromParcel(parcel: Parcel): VersionBean {
            return VersionBean(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<VersionBean?> {
            return arrayOfNulls(size)
        }
    }
}
