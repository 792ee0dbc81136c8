/*
 * Carries usage figures (status codes, start and end times, total and used amounts) plus a list of
 * nested Speed entries, and lets Android pass them across Parcels. writeToParcel emits every
 * nullable field as an int presence flag followed by its value, in declaration order. The Parcel
 * constructor reads that same sequence back, so the two must change together. Speed entries are
 * written inline through their own writeToParcel and rebuilt with Speed.CREATOR, so Speed owns the
 * element layout.
 */
package com.zenrelor.device.bean

import android.os.Parcel
import android.os.Parcelable

data class MogoS2ResidualBean(
    var auto_speed_status: Int? = 0,
    var buy_boost_status: Int? = 0,
    var end_time: Int? = 0,
    var speed_list: List<Speed?>? = emptyList(),
    var start_time: Int? = 0,
    var total: Float? = 0.0f,
    var used: Float? = 0.0f
) : Parcelable {
    // Each nullable value is preceded by a presence flag (0 = null); the list flag is followed by its size
    constructor(parcel: Parcel) : this(
        parcel.readInt()?.let { if (it == 0) null else parcel.readInt() },
        parcel.readInt()?.let { if (it == 0) null else parcel.readInt() },
        parcel.readInt()?.let { if (it == 0) null else parcel.readInt() },
        parcel.readInt()?.let { if (it == 0) null else mutableListOf<Speed?>().apply {
            // The size is read once, after the list flag, and used as the loop bound; each element
            // then carries its own flag, so null entries survive the round trip.
            for (i in 0 until parcel.readInt()) {
                add(
                    parcel.readInt()?.let { if (it == 0) null else Speed.CREATOR.createFromParcel(
                        parcel
                    ) }
                )
            }
        } },
        parcel.readInt()?.let { if (it == 0) null else parcel.readInt() },
        parcel.readInt()?.let { if (it == 0) null else parcel.readFloat() },
        parcel.readInt()?.let { if (it == 0) null else parcel.readFloat() }
    ) {
    }

    /**
     * Field order here (auto_speed_status, buy_boost_status, end_time, speed_list, start_time,
     * total, used) must match the constructor exactly; a mismatch shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (auto_speed_status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(auto_speed_status!!)
        }
        if (buy_boost_status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(buy_boost_status!!)
        }
        if (end_time == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(end_time!!)
        }
        if (speed_list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count goes before the elements so the reader knows how many to read. An empty
            // list writes 1 then 0 and comes back as an empty list, whereas a null list writes
            // only 0. For example, [speed, null] writes 1, 2, 1, the speed fields, then 0.
            parcel.writeInt(speed_list!!.size)
            speed_list!!.forEach {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    // No type marker is written, so the reader must rebuild the element with
                    // Speed.CREATOR.
                    it.writeToParcel(parcel, flags)
                }
            }
        }
        if (start_time == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(start_time!!)
        }
        if (total == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(total!!)
        }
        if (used == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(used!!)
        }
    }

    /**
     * Zero: no file descriptors are included in the written data.
     */
    override fun describeContents(): Int {
        return 0
    }

    data class Speed(
        var end_time: Int? = 0,
        var name: String? = "",
        var status: Int? = 0,
        var total: Float? = 0.0f,
        var used: Float? = 0.0f
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readInt()?.let { if (it == 0) null else parcel.readInt() },
            parcel.readString(),
            parcel.readInt()?.let { if (it == 0) null else parcel.readInt() },
            parcel.readInt()?.let { if (it == 0) null else parcel.readFloat() },
            parcel.readInt()?.let { if (it == 0) null else parcel.readFloat() }
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (end_time == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(end_time!!)
            }
            // name has no presence flag of its own because writeString and readString already
            // carry null.
            parcel.writeString(name)
            if (status == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(status!!)
            }
            if (total == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeFloat(total!!)
            }
            if (used == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeFloat(used!!)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Android looks up this companion by the name CREATOR; the outer constructor also calls it
         * directly for list elements.
         */
        companion object CREATOR : Parcelable.Creator<Speed> {
            override fun createFromParcel(parcel: Parcel): Speed {
                return Speed(parcel)
            }

            override fun newArray(size: Int): Array<Speed?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<MogoS2ResidualBean> {
        override fun createFromParcel(parcel: Parcel): MogoS2ResidualBean {
            return MogoS2ResidualBean(parcel)
        }

        override fun newArray(size: Int): Array<MogoS2ResidualBean?> {
            return arrayOfNulls(size)
        }
    }
}
