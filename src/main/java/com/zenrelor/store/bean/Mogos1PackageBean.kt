/*
 * Lets a store package be passed between Android components as a Parcelable. writeToParcel writes
 * a presence flag, a count and each entry of the optional country list, then the remaining fields
 * in declaration order. CREATOR.createFromParcel reads them back in exactly that order into the
 * constructor. The parcel carries no field names, so any change to one side must be mirrored on
 * the other.
 */
package com.zenrelor.store.bean

import android.os.Parcel
import android.os.Parcelable

data class Mogos1PackageBean(
    var countries: ArrayList<MogosPackageBean.Country>? = null,
    var countriesStr: String? = null,
    val goods_group: Int,
    val goods_id: Int,
    val goods_name: String,
    val goods_type: Int,
    val mark_small_logo: String,
    val price: String,
    val unit: String
) : Parcelable {
    /**
     * Parcels a single country name as one string, which createFromParcel reads back with a
     * non-null assertion.
     */
    class Country(
        val country_name: String
    ) : Parcelable {
        companion object CREATOR : Parcelable.Creator<Country> {
            override fun createFromParcel(parcel: Parcel): Country {
                return Country(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Country?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(country_name)
        }
    }

    companion object CREATOR : Parcelable.Creator<Mogos1PackageBean> {
        override fun createFromParcel(parcel: Parcel): Mogos1PackageBean {
            // Constructor arguments are consumed positionally from the parcel, so their order must
            // match the writes in writeToParcel.
            return Mogos1PackageBean(
                parcel.let { p ->
                    // a leading 0 marks a null list, otherwise the size follows
                    if (p.readInt() == 0) null else {
                        // For a list of two countries the parcel holds 1, then 2, then two
                        // records, each read with MogosPackageBean.Country.CREATOR.
                        val size = p.readInt()
                        ArrayList<MogosPackageBean.Country>(size).let {
                            for (i in 0 until size)
                                it.add(MogosPackageBean.Country.CREATOR.createFromParcel(p))
                            it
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
            )
        }

        override fun newArray(size: Int): Array<Mogos1PackageBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // An empty list still writes 1 and then a size of 0, so it is read back as an empty list
        // rather than null.
        if (countries == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            countries!!.let {
                dest.writeInt(it.size)
                for (country in it) country.writeToParcel(dest, flags)
            }
        }
        // countriesStr is nullable and written as is, so a null value is read back as null.
        dest.writeString(countriesStr)
        dest.writeInt(goods_group)
        dest.writeInt(goods_id)
        dest.writeString(goods_name)
        dest.writeInt(goods_type)
        dest.writeString(mark_small_logo)
        dest.writeString(price)
        dest.writeString(unit)
    }
}
