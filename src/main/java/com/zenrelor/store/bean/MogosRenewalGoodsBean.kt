/*
 * Describes a renewal goods item that is read from JSON and can be passed between Android
 * components as a Parcelable. writeToParcel and Creator.createFromParcel form a pair that writes
 * and reads the fields in one fixed order, so adding, removing or reordering a field means
 * changing both sides in step.
 */
package com.zenrelor.store.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MogosRenewalGoodsBean(
    @SerializedName("day")
    val day: Int,
    @SerializedName("details")
    val details: String,
    @SerializedName("goods_id")
    val goodsId: Int,
    @SerializedName("ipoint")
    val ipoint: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("terms_conditions")
    val termsConditions: String,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MogosRenewalGoodsBean> = Creator()
    }

    class Creator : Parcelable.Creator<MogosRenewalGoodsBean> {
        override fun createFromParcel(parcel: Parcel): MogosRenewalGoodsBean {
            // Reads day, details, goodsId, ipoint, name and termsConditions in exactly the order
            // writeToParcel wrote them; each readString is forced non-null with !!, so a null
            // string in the parcel throws here.
            return MogosRenewalGoodsBean(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MogosRenewalGoodsBean?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because none of the fields holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(day)
        dest.writeString(details)
        dest.writeInt(goodsId)
        dest.writeInt(ipoint)
        dest.writeString(name)
        dest.writeString(termsConditions)
    }
}
