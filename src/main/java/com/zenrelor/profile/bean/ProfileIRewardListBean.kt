/*
 * Carries an iReward list entry whose fields are mapped from JSON keys by annotation, and makes it
 * Parcelable so Android components can pass it between them.
 */
package com.zenrelor.profile.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProfileIRewardListBean(
    @SerializedName("id")
    val id: Int,
    @SerializedName("ireward")
    val ireward: String,
    @SerializedName("title")
    val title: String
) : Parcelable {
    /**
     * Reads the fields in the order writeToParcel writes them, and a null string becomes empty.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(ireward)
        parcel.writeString(title)
    }

    /**
     * CREATOR is the name Android looks up to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ProfileIRewardListBean> {
        override fun createFromParcel(parcel: Parcel): ProfileIRewardListBean {
            return ProfileIRewardListBean(parcel)
        }

        override fun newArray(size: Int): Array<ProfileIRewardListBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
