/*
 * Carries one package's goods fields and an optional country list through Android Parcels so it
 * can be passed between components. writeToParcel writes the fields in a fixed order and the
 * Parcel constructor reads them back in that same order, so adding or reordering a field means
 * changing both. The nested Country writes only its name.
 */
package com.zenrelor.store.bean

import android.os.Parcel
import android.os.Parcelable

data class MogosPackageBean(
    var countries: ArrayList<Country>? = null, // 这是一个可空类型，默认值为 null
    var countriesStr: String? = null,
    val goods_group: Int,
    val goods_id: Int,
    val goods_name: String,
    val goods_type: Int,
    val mark_small_logo: String,
    val price: String,
    val unit: String
) : Parcelable {
    class Country(
        val country_name: String
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString()!!
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(country_name)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Country> {
            override fun createFromParcel(parcel: Parcel): Country {
                return Country(parcel)
            }

            override fun newArray(size: Int): Array<Country?> {
                return arrayOfNulls(size)
            }
        }
    }

    constructor(parcel: Parcel) : this(
        // 0 marks a null list; otherwise the size and the entries follow
        if (parcel.readInt() == 0) {
            null
        } else {
            // The size is read only when the flag was nonzero, matching the writer, which skips it
            // for a null list.
            parcel.readInt().let { size ->
                ArrayList<Country>(size).apply {
                    for (i in 0 until size) {
                        // Each entry consumes exactly one string from the parcel.
                        add(Country.CREATOR.createFromParcel(parcel))
                    }
                }
            }
        },
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // 判断 countries 是否为 null
        val countries = countries
        if (countries == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For two countries the parcel gets 1, 2, then the two names, before countriesStr.
            parcel.writeInt(countries.size)
            countries.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(countriesStr)
        parcel.writeInt(goods_group)
        parcel.writeInt(goods_id)
        parcel.writeString(goods_name)
        parcel.writeInt(goods_type)
        parcel.writeString(mark_small_logo)
        parcel.writeString(price)
        parcel.writeString(unit)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MogosPackageBean> {
        override fun createFromParcel(parcel: Parcel): MogosPackageBean {
            return MogosPackageBean(parcel)
        }

        override fun newArray(size: Int): Array<MogosPackageBean?> {
            return arrayOfNulls(size)
        }
    }
}
