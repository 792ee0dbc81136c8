/*
 * One MoGoS (SIM) package of the legacy detail page (`v3/goods/mogos-detail`): the same fields as the
 * MiFi package plus the offer label image and tip. Written to a Parcel in declaration order; the
 * companion is the CREATOR, so PurchaseParamBean can call `MogosPackageDetailBean.createFromParcel`.
 */
package com.zenrelor.store.bean

import android.os.Parcel
import android.os.Parcelable

data class MogosPackageDetailBean(
    val apn_link: String?,
    val countries: List<Mogos1PackageDetailBean.Country>,
    var days: Int,
    val good_name: String?,
    val goods_details: List<String>?,
    val goods_id: Int,
    val goods_logo_link: String?,
    val mark_small_logo_link: String?,
    val goods_volume: String?,
    val mark_logo_link: String?,
    val mark_price: String?,
    val max_days: Int,
    val min_days: Int,
    val price: String?,
    val purchase_note: String?,
    val purchase_note_add: String?,
    val offer_label_img: String?,
    val offer_mark_tips: String?,
    var select: Boolean = false,
    var packageType: Int = -1
) : Parcelable {

    /**
     * 0 because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order must match the read order in createFromParcel field for field. Inserting
        // or reordering one write shifts every read after it.
        dest.writeString(apn_link)
        // Countries are written as a count followed by each Country's own record. Reading
        // therefore depends on Country.createFromParcel consuming exactly what its writeToParcel
        // wrote.
        dest.writeInt(countries.size)
        countries.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(days)
        dest.writeString(good_name)
        // A null list is written so that createStringArrayList reads it back as null.
        dest.writeStringList(goods_details)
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
        dest.writeString(offer_label_img)
        dest.writeString(offer_mark_tips)
        // The boolean is stored as 1 or 0 and read back with == 1.
        dest.writeInt(if (select) 1 else 0)
        dest.writeInt(packageType)
    }

    companion object CREATOR : Parcelable.Creator<MogosPackageDetailBean> {
        override fun createFromParcel(parcel: Parcel): MogosPackageDetailBean {
            // Kotlin evaluates constructor arguments left to right. That is why the argument list
            // below must follow the write order exactly, and why apn_link and countries are read
            // first.
            val apnLink = parcel.readString()
            val countries = ArrayList<Mogos1PackageDetailBean.Country>()
            repeat(parcel.readInt()) { countries.add(Mogos1PackageDetailBean.Country.createFromParcel(parcel)) }
            return MogosPackageDetailBean(
                apnLink, countries, parcel.readInt(), parcel.readString(), parcel.createStringArrayList(),
                parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readInt(),
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readInt() == 1, parcel.readInt()
            )
        }

        /**
         * Used when arrays of this type are read from a Parcel. The slots start as null.
         */
        override fun newArray(size: Int): Array<MogosPackageDetailBean?> = arrayOfNulls(size)
    }
}
