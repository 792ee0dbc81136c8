/*
 * Wraps a single nullable string so it can be indexed by name and parcelled; the parcel carries
 * only that one string.
 */
package com.zenrelor.im.bean

import android.os.Parcel
import android.os.Parcelable
import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean

class IndexBarStringBean() : BaseIndexPinyinBean(), Parcelable {

    override fun getTarget(): String {
        return name ?: ""
    }

    var name: String? = null

    constructor(name: String?) : this() {
        this.name = name
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Creator.createFromParcel reads exactly this one string back, so both sides must change
        // together.
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : android.os.Parcelable.Creator<IndexBarStringBean> {
        override fun createFromParcel(parcel: Parcel): IndexBarStringBean {
            return IndexBarStringBean(parcel.readString())
        }

        override fun newArray(size: Int): Array<IndexBarStringBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposes CREATOR as a static Java field, which Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<IndexBarStringBean> = Creator()
    }

}
