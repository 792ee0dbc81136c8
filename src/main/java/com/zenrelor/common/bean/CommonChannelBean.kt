/*
 * Carries one sharing channel's display and share data between Android components by flattening it
 * into a Parcel. writeToParcel and CREATOR.createFromParcel must write and read the same fields in
 * the same order, and the nullable share_type and share_content go behind a presence flag.
 */
package com.zenrelor.common.bean

import android.os.Parcel
import android.os.Parcelable

data class CommonChannelBean(
    var icon: String ? = "",
    var name: String ? = "",
    var name_alias: String ? = "",
    var share_code: String ? = "",
    var sharing_id: Int = 0,
    var share_type: Int ? = 0,
    var share_content: CommonShareContent ? = CommonShareContent()
): Parcelable {
    companion object CREATOR : Parcelable.Creator<CommonChannelBean> {
        override fun createFromParcel(parcel: Parcel): CommonChannelBean {
            // Arguments are read in exactly the order writeToParcel wrote them, so reordering
            // either side shifts every later value.
            return CommonChannelBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else CommonShareContent.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<CommonChannelBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon)
        parcel.writeString(name)
        parcel.writeString(name_alias)
        parcel.writeString(share_code)
        parcel.writeInt(sharing_id)
        // A leading 1 or 0 marks whether a value follows, and createFromParcel reads that flag
        // first and yields null on 0. For example, share_type 3 writes 1 then 3.
        if(share_type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(share_type!!)
        }
        if(share_content == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            share_content!!.writeToParcel(parcel, flags)
        }
    }
}
