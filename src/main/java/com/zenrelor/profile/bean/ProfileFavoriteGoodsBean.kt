/*
 * One favourite goods entry of v3/im/collection-list/goods. Only the item field of its category is
 * set: mogosItem, mogos1Item and mogos2Item for the device packages, ivoiceItem for iVoice goods.
 * Each item carries the collect_id that a removal sends back. Parcelable, field by field in
 * declaration order.
 */
package com.zenrelor.profile.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcel layout is four presence bytes in field order (mogos, mogos1, mogos2, ivoice), each
 * followed by that item's fields when it is 1. For example, with only ivoiceItem set the parcel
 * holds 0, 0, 0, then 1 and the six IVoiceItem fields.
 */
class ProfileFavoriteGoodsBean(
    var mogosItem: PackageItem? = null,
    var mogos1Item: PackageItem? = null,
    var mogos2Item: GroupItem? = null,
    var ivoiceItem: IVoiceItem? = null
) : Parcelable {

    /** A MogoS or MogoS1 package. */
    class PackageItem(
        var collect_id: Int? = null,
        var goods_id: Int? = null,
        var goods_group: Int? = null,
        var good_name: String? = null,
        var goods_logo_link: String? = null,
        var price: String? = null
    ) {
        /**
         * The write order must match read below field for field. Ints go through writeValue, which
         * writes a type tag, so a null id comes back as null rather than 0.
         */
        internal fun write(dest: Parcel) {
            dest.writeValue(collect_id)
            dest.writeValue(goods_id)
            dest.writeValue(goods_group)
            dest.writeString(good_name)
            dest.writeString(goods_logo_link)
            dest.writeString(price)
        }

        internal companion object {
            /**
             * Reads in exactly the order write used: three nullable ints, then three strings.
             * readValue returns an Integer or null, which is why the result is cast to Int?.
             */
            fun read(p: Parcel) = PackageItem(
                p.readValue(Int::class.java.classLoader) as Int?,
                p.readValue(Int::class.java.classLoader) as Int?,
                p.readValue(Int::class.java.classLoader) as Int?,
                p.readString(), p.readString(), p.readString()
            )
        }
    }

    /** A MogoS2 package group. */
    class GroupItem(
        var collect_id: Int? = null,
        var group_id: Int? = null,
        var group_name: String? = null,
        var goods_small_logo: String? = null,
        var price: String? = null
    ) {
        /**
         * Two nullable ints, then three strings; the read below depends on this order.
         */
        internal fun write(dest: Parcel) {
            dest.writeValue(collect_id)
            dest.writeValue(group_id)
            dest.writeString(group_name)
            dest.writeString(goods_small_logo)
            dest.writeString(price)
        }

        internal companion object {
            fun read(p: Parcel) = GroupItem(
                p.readValue(Int::class.java.classLoader) as Int?,
                p.readValue(Int::class.java.classLoader) as Int?,
                p.readString(), p.readString(), p.readString()
            )
        }
    }

    /** An iVoice goods item. */
    class IVoiceItem(
        var collect_id: Int? = null,
        var goods_id: Int? = null,
        var goods_name: String? = null,
        var goods_type_text: String? = null,
        var price_label: String? = null,
        var small_picture: String? = null
    ) {
        /**
         * Two nullable ints, then four strings, mirrored by read below.
         */
        internal fun write(dest: Parcel) {
            dest.writeValue(collect_id)
            dest.writeValue(goods_id)
            dest.writeString(goods_name)
            dest.writeString(goods_type_text)
            dest.writeString(price_label)
            dest.writeString(small_picture)
        }

        internal companion object {
            fun read(p: Parcel) = IVoiceItem(
                p.readValue(Int::class.java.classLoader) as Int?,
                p.readValue(Int::class.java.classLoader) as Int?,
                p.readString(), p.readString(), p.readString(), p.readString()
            )
        }
    }

    /**
     * flags is not used. Each item is preceded by a byte, 1 when it is present and 0 when null,
     * and only a present item's fields are written.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // one presence byte before each item
        dest.writeByte(if (mogosItem != null) 1 else 0); mogosItem?.write(dest)
        dest.writeByte(if (mogos1Item != null) 1 else 0); mogos1Item?.write(dest)
        dest.writeByte(if (mogos2Item != null) 1 else 0); mogos2Item?.write(dest)
        dest.writeByte(if (ivoiceItem != null) 1 else 0); ivoiceItem?.write(dest)
    }

    /**
     * No file descriptors are written, so 0.
     */
    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable looks
     * up when unparceling.
     */
    companion object CREATOR : Parcelable.Creator<ProfileFavoriteGoodsBean> {
        override fun createFromParcel(parcel: Parcel): ProfileFavoriteGoodsBean {
            // A nonzero presence byte means the item's fields follow; zero means nothing was
            // written for that item, so it stays null.
            val mogos = if (parcel.readByte().toInt() != 0) PackageItem.read(parcel) else null
            val mogos1 = if (parcel.readByte().toInt() != 0) PackageItem.read(parcel) else null
            val mogos2 = if (parcel.readByte().toInt() != 0) GroupItem.read(parcel) else null
            val ivoice = if (parcel.readByte().toInt() != 0) IVoiceItem.read(parcel) else null
            return ProfileFavoriteGoodsBean(mogos, mogos1, mogos2, ivoice)
        }

        /**
         * Array slots start null; the framework fills them.
         */
        override fun newArray(size: Int): Array<ProfileFavoriteGoodsBean?> = arrayOfNulls(size)
    }
}
