/*
 * Carries one package entry between Android components as a Parcel; writeToParcel and the Parcel
 * constructor share one field order, and CREATOR rebuilds instances from that stream.
 */
package com.zenrelor.store.bean

import android.os.Parcel
import android.os.Parcelable

data class Mogos2PackageBean(
    var countries: ArrayList<String>? = null,
    var countriesStr: String?  = null,
    val group_id: Int,
    val group_name: String,
    val group_type: Int,
    val goods_small_logo: String,
    val price: String,
):Parcelable{
    /**
     * Reads fields in exactly the order writeToParcel writes them; the non-null assertions throw
     * if a string field arrives null.
     */
    protected constructor(parcel: Parcel) : this(
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
    )


    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any new field needs a read at the same position in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(countries)
        parcel.writeString(countriesStr)
        parcel.writeInt(group_id)
        parcel.writeString(group_name)
        parcel.writeInt(group_type)
        parcel.writeString(goods_small_logo)
        parcel.writeString(price)
    }


    /**
     * Android finds the Parcelable factory through this CREATOR name, so the companion must keep
     * it.
     */
    companion object CREATOR : Parcelable.Creator<Mogos2PackageBean> {
        override fun createFromParcel(parcel: Parcel?): Mogos2PackageBean {
            return Mogos2PackageBean(parcel!!)
        }

        override fun newArray(size: Int): Array<Mogos2PackageBean?> {
            return arrayOfNulls(size)
        }
    }
}
