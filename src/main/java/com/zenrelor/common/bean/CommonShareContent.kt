/*
 * Carries the content of one share and makes it Parcelable so it can pass between Android
 * components. writeToParcel and Creator.createFromParcel must handle fields in the same order: six
 * strings, then url_type as a flag plus value.
 */
package com.zenrelor.common.bean

import android.os.Parcel
import android.os.Parcelable

data class CommonShareContent(
    var content: String? = "",
    var share_img: String? = "",
    var text_content: String? = "",
    var thumb_img: String? = "",
    var title: String? = "",
    var url_path: String? = "",
    var url_type: Int? = 0
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        parcel.writeString(share_img)
        parcel.writeString(text_content)
        parcel.writeString(thumb_img)
        parcel.writeString(title)
        parcel.writeString(url_path)
        // presence flag (0 = null, 1 = value follows), then the value
        val urlType = url_type
        if (urlType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(urlType)
        }
    }

    class Creator : Parcelable.Creator<CommonShareContent> {
        override fun createFromParcel(parcel: Parcel): CommonShareContent {
            // Reads in write order; for url_type 7 the parcel holds 1 then 7, giving 7, while a
            // lone 0 gives null.
            return CommonShareContent(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        /**
         * Parcel uses this to build typed arrays, with every slot starting null.
         */
        override fun newArray(size: Int): Array<CommonShareContent?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommonShareContent> = Creator()
    }
}
