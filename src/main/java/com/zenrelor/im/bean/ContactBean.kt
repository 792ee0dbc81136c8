/*
 * Represents a contact or group entry that can be indexed by name and passed between Android
 * components as a Parcelable; the parcel constructor must read fields in the exact order
 * writeToParcel writes them.
 */
package com.zenrelor.im.bean

import android.os.Parcel
import android.os.Parcelable
import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean
import java.util.HashMap

/**
 * extensionMap: 可扩展字段Map
 */
class ContactBean : BaseIndexPinyinBean, Parcelable {
    var index: String? = null
    var name: String? = null
    var ifreeId: String? = null
    var id: String? = null
    var avatar: String? = null
    var isGroup: Boolean = false
    var extra_status: String? = null
    /**
     * Never parcelled, so an instance rebuilt by CREATOR always starts with an empty map.
     */
    var extensionMap: Map<String, Any> = HashMap()

    constructor() : super()
    constructor(parcel: Parcel) : this() {
        index = parcel.readString()
        name = parcel.readString()
        ifreeId = parcel.readString()
        id = parcel.readString()
        avatar = parcel.readString()
        // Booleans travel as one byte: 1 for true, 0 for false; any nonzero byte reads back as
        // true.
        isGroup = parcel.readByte() != 0.toByte()
        extra_status = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(index)
        parcel.writeString(name)
        parcel.writeString(ifreeId)
        parcel.writeString(id)
        parcel.writeString(avatar)
        parcel.writeByte(if (isGroup) 1 else 0)
        parcel.writeString(extra_status)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Supplies the index text, falling back to an empty string when name is null.
     */
    override fun getTarget(): String {
        return name ?: ""
    }

    companion object CREATOR : Parcelable.Creator<ContactBean> {
        override fun createFromParcel(parcel: Parcel): ContactBean {
            return ContactBean(parcel)
        }

        override fun newArray(size: Int): Array<ContactBean?> {
            return arrayOfNulls(size)
        }
    }
}
