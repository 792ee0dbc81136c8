/*
 * Carries one voice-call record whose fields map to JSON keys through SerializedName, and flattens
 * that record into an Android Parcel. writeToParcel writes the fields in declaration order, and
 * the Parcel constructor reads them back positionally in that same order. Adding, removing or
 * reordering a field therefore means editing both methods in step. CREATOR builds instances from a
 * Parcel through that constructor.
 */
package com.zenrelor.common.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class IVoiceCallBean(
    @field:SerializedName("account")
    var account: String?,
    @field:SerializedName("answer_price")
    var answerPrice: String?,
    @field:SerializedName("call_duration")
    var callDuration: Int,
    @field:SerializedName("call_from_country_logo")
    var callFromCountryLogo: String?,
    @field:SerializedName("call_from_iso")
    var callFromIso: String?,
    @field:SerializedName("free_call_minutes")
    var freeCallMinutes: Int,
    @field:SerializedName("from")
    var from: String?,
    @field:SerializedName("password")
    var password: String?,
    @field:SerializedName("pay_points")
    var payPoints: Int,
    @field:SerializedName("status")
    var status: String?,
    @field:SerializedName("time")
    var time: Int,
    @field:SerializedName("call_sid")
    var call_sid: String?,
    @field:SerializedName("to")
    var to: String?,
    @field:SerializedName("ip")
    var ip: String

) : Parcelable {
    /**
     * Each read consumes the next value that writeToParcel wrote. The Int fields are read bare
     * because they are non-null. ip is non-null too, so its nullable readString result is forced
     * with !!, which throws if the Parcel held null there.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(account)
        parcel.writeString(answerPrice)
        // Non-null Int values are written directly, with no presence flag before them, unlike the
        // nullable ints in IPointHistoryBean.
        parcel.writeInt(callDuration)
        parcel.writeString(callFromCountryLogo)
        parcel.writeString(callFromIso)
        parcel.writeInt(freeCallMinutes)
        parcel.writeString(from)
        parcel.writeString(password)
        parcel.writeInt(payPoints)
        parcel.writeString(status)
        parcel.writeInt(time)
        parcel.writeString(call_sid)
        parcel.writeString(to)
        // ip is written last, matching the final read in the Parcel constructor.
        parcel.writeString(ip)
    }

    companion object CREATOR : Parcelable.Creator<IVoiceCallBean> {
        override fun createFromParcel(parcel: Parcel): IVoiceCallBean {
            return IVoiceCallBean(parcel)
        }

        override fun newArray(size: Int): Array<IVoiceCallBean?> {
            return arrayOfNulls(size)
        }
    }
}
