/*
 * Carries a boost pack offer (a data flow value, IMSI fields and a list of speed items) across
 * Android Parcels. The outer writeToParcel writes three strings and the item count, then calls
 * each ItemBean's own writeToParcel on the same parcel. CREATOR reads them back in exactly that
 * order, calling ItemBean.CREATOR once per item. Write and read orders must stay in step, because
 * Parcel values carry no names.
 */
package com.zenrelor.store.bean

import android.os.Parcel
import android.os.Parcelable

data class MogosBoostPackBean(
    var data_flow: String? = "",
    val imsi: String = "",
    val imsi_operator: String = "",
    val speed_list: List<ItemBean> = mutableListOf()
) : Parcelable {

    /**
     * Field order here is the wire format, so createFromParcel must read the same sequence; adding
     * or reordering a field needs the same change in both places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(data_flow)
        parcel.writeString(imsi)
        parcel.writeString(imsi_operator)
        parcel.writeInt(speed_list.size)
        speed_list.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MogosBoostPackBean> {
        override fun createFromParcel(parcel: Parcel): MogosBoostPackBean {
            // data_flow is read without an assertion, so a stored null comes back null; the other
            // strings come from non-null properties, so their !! assertions match what
            // writeToParcel stored.
            return MogosBoostPackBean(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                mutableListOf<ItemBean>().apply {
                    // item count first, then each item
                    repeat(parcel.readInt()) {
                        add(ItemBean.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<MogosBoostPackBean?> {
            return arrayOfNulls(size)
        }
    }
    /**
     * Each item takes ten consecutive values with no length prefix, so the outer parcel relies on
     * the item count and this fixed layout to find where the next item begins.
     */
    data class ItemBean(
        val capacity: Int = 0,
        val speed_code: String = "",
        val speed_des: String = "",
        val speed_id: Int = 0,
        val speed_name: String = "",
        val speed_price: String = "",
        val speed_type: Int = 0,
        val mark_logo: String = "",
        val mark_small_logo: String = "",
        var mb_price: String? = ""
    ) : Parcelable  {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(capacity)
            dest.writeString(speed_code)
            dest.writeString(speed_des)
            dest.writeInt(speed_id)
            dest.writeString(speed_name)
            dest.writeString(speed_price)
            dest.writeInt(speed_type)
            dest.writeString(mark_logo)
            dest.writeString(mark_small_logo)
            dest.writeString(mb_price)
        }

        companion object CREATOR : Parcelable.Creator<ItemBean> {
            override fun createFromParcel(parcel: Parcel): ItemBean {
                // Arguments are positional, so their order must mirror writeToParcel: an int, two
                // strings, an int, two strings, an int, two strings, then the nullable mb_price
                // read without !!.
                return ItemBean(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ItemBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
