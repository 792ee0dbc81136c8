/*
 * Holds one package offer, with its prices, day limits, display links and the countries it covers,
 * and lets Android pass it between components as a Parcelable. The Parcel constructor and
 * writeToParcel must handle the same fields in the same order and with the same types. Nullable
 * Ints are written as a 0/1 presence flag, followed by the value only when the flag is 1. Booleans
 * are written as 1 or 0. Any field that is added or moved must change on both sides together.
 */
package com.zenrelor.store.bean

import android.os.Parcel
import android.os.Parcelable

data class Mogos2PackageDetailBean(
    val apn_link: String,
    val countries: MutableList<Country>?,
    var days: Int,
    var flow_type: String? = "",
    val flow_volume: String,
    val good_name: String,
    val goods_details: String,
    val goods_group: Int?,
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
    var select: Boolean = false, //是否被选中
    var packageType: Int = -1, //子商品类型
    var autoSpeed: Boolean = false, //是否可以自动加速
    var group_type: Int? = 0

) : Parcelable {
    /**
     * One covered country, parcelled with the same flag scheme as its outer bean so that it can be
     * written inline inside the outer parcel.
     */
    class Country(
        val country_name: String,
        val mcc: String,
        val iso_code:String,
        val provider_title: String,
        val apn: String,
        var area_id:Int? = 0,
        var network_type:String? = ""
    ) : Parcelable {
        /**
         * Reads in writeToParcel order, and the area_id flag decides whether a second readInt
         * happens: flag 1 then 5 gives area_id 5, while flag 0 gives null and the next read is
         * network_type. The non-null strings use !!, so a null stored there throws on read.
         */
        constructor(source: Parcel) : this(
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            if (source.readInt() == 0) null else source.readInt(),
            source.readString()

        )

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(country_name)
            writeString(mcc)
            writeString(iso_code)
            writeString(provider_title)
            writeString(apn)
            // area_id is a var, so it is copied to a local to let the null check smart-cast it to
            // Int.
            val areaId = area_id
            if(areaId == null){
                writeInt(0)
            }else{
                writeInt(1)
                writeInt(areaId)
            }
            writeString(network_type)

        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Country> = object : Parcelable.Creator<Country> {
                override fun createFromParcel(source: Parcel): Country = Country(source)
                override fun newArray(size: Int): Array<Country?> = arrayOfNulls(size)
            }
        }
    }


    /**
     * The countries slot is read as a flag, then a count, then that many Country records taken
     * straight from this same parcel. For example, 1, 2, record, record yields a list of two, and
     * the reads after that continue with days.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        if (source.readInt() == 0) null else source.readInt().let { size ->
            ArrayList<Country>(size).apply {
                repeat(size) {
                    add(Country.CREATOR.createFromParcel(source))
                }
            }
        },
        source.readInt(),
        source.readString(),
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        if (source.readInt() == 0) null else source.readInt(),
        source.readInt(),
        source.readString(),
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readInt(),
        source.readInt(),
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readInt() != 0,
        source.readInt(),
        source.readInt() != 0,
        if (source.readInt() == 0) null else source.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(apn_link)
        // countries is a val, so the null check smart-casts it without a local copy.
        if(countries == null){
            writeInt(0)
        }else{
            writeInt(1)
            writeInt(countries.size)
            // Each Country is written inline with no per-item marker, so the count written above
            // is the only thing that tells the reader where the list ends.
            countries.forEach {
                it.writeToParcel(this,flags)
            }
        }
        writeInt(days)
        writeString(flow_type)
        writeString(flow_volume)
        writeString(good_name)
        writeString(goods_details)
        if(goods_group == null){
            writeInt(0)
        }else{
            writeInt(1)
            writeInt(goods_group)
        }
        writeInt(goods_id)
        writeString(goods_logo_link)
        writeString(mark_small_logo_link)
        writeString(goods_volume)
        writeString(mark_logo_link)
        writeString(mark_price)
        writeInt(max_days)
        writeInt(min_days)
        writeString(price)
        writeString(purchase_note)
        writeString(purchase_note_add)
        // Written as 1 or 0 and read back as != 0, so any nonzero value restores true.
        writeInt(if (select) 1 else 0)
        writeInt(packageType)
        writeInt(if (autoSpeed) 1 else 0)
        // group_type is a var, so a local copy is needed for the smart cast, as with area_id.
        val groupType = group_type
        if(groupType == null){
            writeInt(0)
        }else{
            writeInt(1)
            writeInt(groupType)
        }
    }

    companion object {
        //可选数据包
        const val TYPE_OPTIONAL_SEL = 241
        //超级数据包
        const val TYPE_SUPER_DATA = 242
        //折扣
        const val TYPE_DISCOUNT = 243

        /**
         * The Creator that Android uses to rebuild beans, and arrays of them, from a parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Mogos2PackageDetailBean> = object : Parcelable.Creator<Mogos2PackageDetailBean> {
            override fun createFromParcel(source: Parcel): Mogos2PackageDetailBean = Mogos2PackageDetailBean(source)
            override fun newArray(size: Int): Array<Mogos2PackageDetailBean?> = arrayOfNulls(size)
        }
    }
}
