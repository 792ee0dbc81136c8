/*
 * Carries one phone-number record that can be filled from JSON keys and passed between Android
 * components as a Parcelable. writeToParcel writes the ten fields in a fixed order, and the
 * secondary constructor, reached through CREATOR.createFromParcel, reads them back in that same
 * order, so the two must change together.
 */
package com.zenrelor.ivoice.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BindPhoneNumberBean(
    @SerializedName(value = "area_name")
    var areaName: String?,
    @SerializedName(value = "expire")
    var expire: Expire?,
    @SerializedName(value = "id")
    var id: Int = 0,
    @SerializedName(value = "is_default")
    var isDefault: Int = 0,
    @SerializedName(value = "is_virtual")
    var isVirtual: Int = 0,
    @SerializedName(value = "iso")
    var iso: String?,
    @SerializedName(value = "goods_type")
    var goodsType: String?,
    @SerializedName(value = "label")
    var label: String?,
    @SerializedName(value = "label_color")
    var labelColor: String?,
    @SerializedName(value = "phone")
    var phone: String?
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Adding, removing or
     * reordering a field on only one side shifts every later value into the wrong property.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readParcelable(Expire::class.java.classLoader),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(areaName)
        parcel.writeParcelable(expire, flags)
        parcel.writeInt(id)
        parcel.writeInt(isDefault)
        parcel.writeInt(isVirtual)
        parcel.writeString(iso)
        parcel.writeString(goodsType)
        parcel.writeString(label)
        parcel.writeString(labelColor)
        parcel.writeString(phone)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion by the name CREATOR when unparcelling. newArray returns an
     * array of the requested size with every slot null.
     */
    companion object CREATOR : Parcelable.Creator<BindPhoneNumberBean> {
        override fun createFromParcel(parcel: Parcel): BindPhoneNumberBean {
            return BindPhoneNumberBean(parcel)
        }

        override fun newArray(size: Int): Array<BindPhoneNumberBean?> {
            return arrayOfNulls(size)
        }
    }
}
