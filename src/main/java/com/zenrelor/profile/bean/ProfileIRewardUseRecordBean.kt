/*
 * Carries one iReward usage record read from JSON and makes it Parcelable. writeToParcel and the
 * Parcel constructor must agree on field order.
 */
package com.zenrelor.profile.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProfileIRewardUseRecordBean(
    @SerializedName("add_time")
    val addTime: Int,
    @SerializedName("ireward")
    val ireward: Int,
    @SerializedName("remark")
    val remark: String,
    @SerializedName("type")
    val type: Int,
) : Parcelable {
    /**
     * Reads int, int, string, int to match writeToParcel, and swapping any read would put values
     * in the wrong fields. A null remark becomes empty.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(addTime)
        parcel.writeInt(ireward)
        parcel.writeString(remark)
        parcel.writeInt(type)
    }


    companion object CREATOR : Parcelable.Creator<ProfileIRewardUseRecordBean> {
        override fun createFromParcel(parcel: Parcel): ProfileIRewardUseRecordBean {
            return ProfileIRewardUseRecordBean(parcel)
        }

        override fun newArray(size: Int): Array<ProfileIRewardUseRecordBean?> {
            return arrayOfNulls(size)
        }
    }


    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
