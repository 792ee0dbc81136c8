/*
 * Holds the full detail of one store goods item: its country, pictures, notices and tariff, plus a
 * list of Duration purchase options. Only Duration is Parcelable, so a single option can be
 * written to a Parcel while the enclosing bean cannot. The favourite fields are var so their flag
 * and id can be updated in place.
 */
package com.zenrelor.store.bean

import android.os.Parcel
import android.os.Parcelable

data class IVoiceStoreGoodsDetailBean(
    val country_logo: String,
    val duration: List<Duration>,
    val goods_code: String,
    val goods_id: Int,
    val goods_label: List<String>,
    val goods_name: String,
    val goods_type: Int,
    val iso_code: String,
    val large_picture: String,
    val small_picture: String,
    val purchase_notice: String,
    val purchase_notice_add: String,
    val standard_tariff: String,
    var is_collection: Int = 0,//是否收藏
    var collect_id: Long = 0L,//收藏的id
    var source_status: Int?
) {

    data class Duration(
        val duration_id: Int,
        val duration_text: String,
        val limit_date: Int,
        val limit_unit: String,
        val marking_price: Double,
        val selling_price: Double,
        val goods_details: List<String>
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0;
        }

        /**
         * Field order here must match the reads in createFromParcel exactly: int, string, int,
         * string, double, double, string list. Reordering either side shifts every later field and
         * corrupts it.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(duration_id)
            parcel.writeString(duration_text)
            parcel.writeInt(limit_date)
            parcel.writeString(limit_unit)
            parcel.writeDouble(marking_price)
            parcel.writeDouble(selling_price)
            parcel.writeStringList(goods_details)
        }

        companion object CREATOR : Parcelable.Creator<Duration> {
            override fun createFromParcel(parcel: Parcel): Duration {
                // Each !! turns a null string or list into a NullPointerException; writeToParcel
                // writes none, since every field is non-null.
                return Duration(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.createStringArrayList()!!
                )
            }

            override fun newArray(size: Int): Array<Duration?> {
                return arrayOfNulls(size)
            }
        }
    }
}
