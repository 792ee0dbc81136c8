/*
 * Carries a plan's remaining high-speed volume and speed state, and can be passed between Android
 * components as a Parcelable. writeToParcel writes the two strings, then each nullable Int as a
 * presence flag followed by its value. CREATOR reads the values back in exactly that order, so any
 * field added or reordered must change both sides together.
 */
package com.zenrelor.device.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MogosResidualBean(
    var high_sqeed: String?,
    @SerializedName("total_high_speed")var total_high_speed: String?,
    var speed_status: Int?,
    var boost_pack_added: Int? = 0,//是否使用过加油包
    var update_time: Int? = 0,//套餐剩余流量同步的时间戳
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(high_sqeed)
        dest.writeString(total_high_speed)
        // A null Int is written as a single 0; a value is written as 1 then the number, so
        // speed_status 3 becomes 1, 3.
        if (speed_status == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(speed_status!!)
        }

        if (boost_pack_added == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(boost_pack_added!!)
        }

        if (update_time == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(update_time!!)
        }

    }

    companion object CREATOR : Parcelable.Creator<MogosResidualBean> {
        override fun createFromParcel(source: Parcel): MogosResidualBean {
            // Kotlin evaluates arguments left to right, so each flag is read just before its
            // value; a 0 flag consumes one int and yields null.
            return MogosResidualBean(source.readString(), source.readString(),
                if(source.readInt()==0) null else source.readInt(),
                    if(source.readInt()==0) null else source.readInt(),
                    if(source.readInt()==0) null else source.readInt())

        }

        /**
         * Entries stay null until the framework fills them.
         */
        override fun newArray(size: Int): Array<MogosResidualBean?> {
            return  arrayOfNulls(size)
        }
    }
}
