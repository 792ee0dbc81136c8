/*
 * Parcelable wrapper that pairs an integer type with a ProfileFavoriteGoodsBean, writing the type
 * first and leaving the rest to the bean's own parcel code.
 */
package com.zenrelor.profile.bean

import android.os.Parcel
import android.os.Parcelable

data class ProfileFavoriteGoods(
    var type: Int,
    var data: ProfileFavoriteGoodsBean
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
        data.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProfileFavoriteGoods> {
        override fun createFromParcel(parcel: Parcel): ProfileFavoriteGoods {
            // Reads in write order, the int type first and then the bean from the same parcel
            // position, so both sides must keep this order.
            return ProfileFavoriteGoods(parcel.readInt(),ProfileFavoriteGoodsBean.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<ProfileFavoriteGoods?> {
            return arrayOfNulls(size)
        }
    }
}
