/*
 * Groups several ContactItem numbers under one contact name and raw id, extends BaseIndexPinyinBean, and
 * implements Parcelable. writeToParcel and the parcel constructor must share the same field order:
 * rawId, name, then the phone list.
 */
package com.zenrelor.ivoice.bean

import android.os.Parcel
import android.os.Parcelable
import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean

class ContactsBean(var rawId: Long, var name: String, var phone: ArrayList<ContactItem>) : BaseIndexPinyinBean(),
    Parcelable {

    /**
     * The list is read with ContactItem's class loader so its elements can be rebuilt through
     * ContactItem.CREATOR. A null name becomes "".
     */
    constructor(parcel: Parcel) : this(parcel.readLong(), parcel.readString() ?: "", parcel.readArrayList(ContactItem::class.java.classLoader) as ArrayList<ContactItem>) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(rawId)
        parcel.writeString(name)
        parcel.writeList(phone)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContactsBean> {
        override fun createFromParcel(parcel: Parcel): ContactsBean {
            return ContactsBean(parcel)
        }

        override fun newArray(size: Int): Array<ContactsBean?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Answers the base class's getTarget with the contact name rather than any of the phone
     * numbers.
     */
    override fun getTarget(): String {
        return this.name
    }
}
