/*
 * Android Parcelable beans for a store's auto-order state and its last auto-order. Each class
 * writes its fields to a Parcel in a fixed order, and its CREATOR reads them back in exactly that
 * order. Nullable numbers and the boolean go out as an int flag, 0 for null and 1 for present,
 * followed by the value. Strings go through writeString. The nested LastAutoOrder is written
 * inline inside the parent's stream, so both sides must change together.
 */
package com.zenrelor.common.bean

import android.os.Parcel
import android.os.Parcelable

data class MifiStoreAutoServerBean(
    var auth: Boolean? = false,
    var device_type: Int? = 0,
    var img: String? = "",
    var last_auto_order: LastAutoOrder? = LastAutoOrder(),
    var record_status: Int? = 0,
    var store_img: String? = ""
):Parcelable {
    data class LastAutoOrder(
    var auto_order_id: Int? = 0,
    var need_evaluate: Int? = 0,
    var order_status: Int? = 0
    ):Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        // Each nullable field is written as a presence flag followed by its value
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (auto_order_id == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(auto_order_id!!)
            }

            if (need_evaluate == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(need_evaluate!!)
            }

            if (order_status == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(order_status!!)
            }
        }

        companion object CREATOR : Parcelable.Creator<LastAutoOrder> {
            override fun createFromParcel(parcel: Parcel): LastAutoOrder {
                // Kotlin evaluates these arguments in the order written, so each flag is read just
                // before its value. For example, ints 0,1,2,1,5 give auto_order_id=null,
                // need_evaluate=2 and order_status=5.
                return LastAutoOrder(
                    auto_order_id = if (parcel.readInt() == 0) null else parcel.readInt(),
                    need_evaluate = if (parcel.readInt() == 0) null else parcel.readInt(),
                    order_status = if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<LastAutoOrder?> {
                return arrayOfNulls(size)
            }
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (auth == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The boolean becomes a second int, 1 for true and 0 for false, and is read back as
            // true whenever it is nonzero.
            parcel.writeInt(if (auth!!) 1 else 0)
        }

        if (device_type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(device_type!!)
        }

        parcel.writeString(img)

        if (last_auto_order == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested object adds no framing of its own, so its three flag/value pairs follow
            // this flag directly. createFromParcel must consume them at the same position.
            last_auto_order!!.writeToParcel(parcel, flags)
        }

        if (record_status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(record_status!!)
        }

        parcel.writeString(store_img)
    }

    companion object CREATOR : Parcelable.Creator<MifiStoreAutoServerBean> {
        override fun createFromParcel(parcel: Parcel): MifiStoreAutoServerBean {
            // Reads must mirror writeToParcel field for field. A skipped or reordered read shifts
            // every later value and corrupts the rest of the object.
            return MifiStoreAutoServerBean(
                auth = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                device_type = if (parcel.readInt() == 0) null else parcel.readInt(),
                img = parcel.readString(),
                last_auto_order = if (parcel.readInt() == 0) null else LastAutoOrder.createFromParcel(parcel),
                record_status = if (parcel.readInt() == 0) null else parcel.readInt(),
                store_img = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MifiStoreAutoServerBean?> {
            return arrayOfNulls(size)
        }
    }

}
