/*
 * Holds one store package's details and flattens it into an Android Parcel so it can pass between
 * components. writeToParcel writes the fields in a fixed order, with each nested Country after a
 * count, and CREATOR reads them back in that same order. Both sides must therefore change
 * together.
 */
package com.zenrelor.store.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * days, select and packageType are var, so callers may change them after construction; packageType
 * defaults to -1, which matches none of the TYPE_ constants below.
 */
data class Mogos1PackageDetailBean(
    val apn_link: String,
    val countries: List<Country>,
    var days: Int,
    val flow_volume: String,
    val good_name: String,
    val goods_details: List<String>,
    val goods_group: Int,
    val goods_id: Int,
    val goods_logo_link: String?,
    val mark_small_logo_link: String,
    val goods_volume: String,
    val mark_logo_link: String,
    val mark_price: String,
    val max_days: Int,
    val min_days: Int,
    val price: String,
    val purchase_note: String,
    val purchase_note_add: String,
    var select: Boolean = false,
    var packageType: Int = -1
) : Parcelable {
    companion object {
        // 每日优惠包
        const val TYPE_DAILY = 241

        // 选配
        const val TYPE_OPTIONAL_SEL = 242

        const val TYPE_SUPER_DATA = 243

        // 折扣优惠包
        const val TYPE_DISCOUNT = 244

        @JvmField
        val CREATOR = object : Parcelable.Creator<Mogos1PackageDetailBean> {
            override fun createFromParcel(parcel: Parcel): Mogos1PackageDetailBean {
                val apn_link = parcel.readString()
                // The list arrives as a count followed by that many Country records; with two
                // countries the loop reads the count 2 and then ten strings.
                val countrySize = parcel.readInt()
                val countries = ArrayList<Country>(countrySize)
                for (i in 0 until countrySize) {
                    Country.CREATOR.createFromParcel(parcel).apply {
                        countries.add(this)
                    }
                }
                val days = parcel.readInt()
                val flow_volume = parcel.readString()
                val good_name = parcel.readString()
                val goods_details = parcel.createStringArrayList()
                val goods_group = parcel.readInt()
                val goods_id = parcel.readInt()
                // goods_logo_link is the only nullable string, so it is passed on without !!;
                // every other string read here throws NullPointerException if the parcel held
                // null.
                val goods_logo_link = parcel.readString()
                // This string was written from mark_small_logo_link, and as the tenth constructor
                // argument it fills that property again.
                val mark_logo_link3 = parcel.readString()
                val goods_volume = parcel.readString()
                val mark_logo_link = parcel.readString()
                val mark_price = parcel.readString()
                val max_days = parcel.readInt()
                val min_days = parcel.readInt()
                val price = parcel.readString()
                val purchase_note = parcel.readString()
                val purchase_note_add = parcel.readString()
                // select was written as the int 1 or 0, so any nonzero value decodes as true.
                val select = parcel.readInt() != 0
                val packageType = parcel.readInt()
                return Mogos1PackageDetailBean(
                    apn_link!!,
                    countries,
                    days,
                    flow_volume!!,
                    good_name!!,
                    goods_details!!,
                    goods_group,
                    goods_id,
                    goods_logo_link,
                    mark_logo_link3!!,
                    goods_volume!!,
                    mark_logo_link!!,
                    mark_price!!,
                    max_days,
                    min_days,
                    price!!,
                    purchase_note!!,
                    purchase_note_add!!,
                    select,
                    packageType
                )
            }

            // Supplies an array of the requested size with every slot null.
            override fun newArray(size: Int): Array<Mogos1PackageDetailBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        // Zero means none of the written values is a file descriptor.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This write order is the read order in createFromParcel; moving or adding a field on only
        // one side shifts every later read.
        dest.writeString(apn_link)
        // The count goes first so the reader knows how many Country records follow.
        dest.writeInt(countries.size)
        countries.forEach { country ->
            country.writeToParcel(dest, flags)
        }
        dest.writeInt(days)
        dest.writeString(flow_volume)
        dest.writeString(good_name)
        dest.writeStringList(goods_details)
        dest.writeInt(goods_group)
        dest.writeInt(goods_id)
        dest.writeString(goods_logo_link)
        dest.writeString(mark_small_logo_link)
        dest.writeString(goods_volume)
        dest.writeString(mark_logo_link)
        dest.writeString(mark_price)
        dest.writeInt(max_days)
        dest.writeInt(min_days)
        dest.writeString(price)
        dest.writeString(purchase_note)
        dest.writeString(purchase_note_add)
        dest.writeInt(if (select) 1 else 0)
        dest.writeInt(packageType)
    }

    /**
     * Carries five non-null strings, written and read in declaration order.
     */
    class Country(
        val country_name: String,
        val mcc: String,
        val iso_code: String,
        val provider_title: String,
        val apn: String,
    ) : Parcelable {

        /**
         * Naming the companion CREATOR makes Kotlin emit a static CREATOR field on Country, which
         * the outer creator calls for each nested record.
         */
        companion object CREATOR : Parcelable.Creator<Country> {
            override fun createFromParcel(parcel: Parcel): Country {
                // Arguments are evaluated left to right, so the five reads fill the properties in
                // the order writeToParcel wrote them; a null read throws.
                return Country(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                )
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
            dest.writeString(mcc)
            dest.writeString(iso_code)
            dest.writeString(provider_title)
            dest.writeString(apn)
        }

    }
}
