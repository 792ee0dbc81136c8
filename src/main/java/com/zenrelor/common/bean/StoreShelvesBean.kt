/*
 * Holds shop shelves grouped by product category: each category property holds an Item with a
 * status and a list of Shelve entries, and each Shelve carries prices, text, an image string and a
 * list of Types. Shelve and Types implement Parcelable by hand so they can be passed in Android
 * Bundles or Intents. Shelve's parcel constructor must read fields in exactly the order
 * writeToParcel writes them, and it hands each non-null Types entry to Types' own writer and
 * CREATOR, so reordering fields in either class breaks both directions.
 */
package com.zenrelor.common.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Every category starts as an empty Item except mifi, which starts as null, so callers must
 * null-check it as well as any category that was set to null.
 */
data class StoreShelvesBean (
    var esim:Item? = Item(),
    var ivoice:Item? = Item(),
    var mifi:Item? = null,
    var mogos1:Item? = Item(),
    var mogos2:Item? = Item(),
    var sim_card:Item? = Item(),
    var igo:Item? = Item()
){
    /**
     * Neither Item nor the outer class is Parcelable; only Shelve and Types can be written to a
     * Parcel.
     */
    data class Item (
        var shelves: List<Shelve>? = listOf(),
        var status: Int? = 0
    )

    data class Shelve (
        var lowest_price: Double? = 0.0,
        var shelves_id: Int? = 0,
        var shelves_name: String? = "",
        var shelves_brief_introduction: String? = "",
        var underline_price: Double? = 0.0,
        var shelves_small_img: String? = "",
        var types: List<Types?>? = listOf(),
        @Transient var isMockData: Boolean = false // Mark this field as transient
    ) : Parcelable {
        // Nullable values are preceded by a presence flag (0 = null, 1 = present)
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            parcel.readString(),
            if (parcel.readInt() == 0) {
                null
            } else {
                // The list is read as a count and then one presence flag per entry; for types =
                // [A, null] the stream holds 1, 2, 1 with A's fields, then 0, giving a two-element
                // list whose second slot is null.
                val size = parcel.readInt()
                val list = ArrayList<Types?>(size)
                repeat(size) {
                    list.add(if (parcel.readInt() == 0) null else Types.CREATOR.createFromParcel(parcel))
                }
                list
            },
            parcel.readInt() != 0
        )

        /**
         * Strings are written directly because writeString accepts null, while the nullable
         * numbers need a presence flag first.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            val lowestPrice = lowest_price
            if (lowestPrice == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(lowestPrice)
            }
            val shelvesId = shelves_id
            if (shelvesId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(shelvesId)
            }
            parcel.writeString(shelves_name)
            parcel.writeString(shelves_brief_introduction)
            val underlinePrice = underline_price
            if (underlinePrice == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(underlinePrice)
            }
            parcel.writeString(shelves_small_img)
            val typeList = types
            if (typeList == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(typeList.size)
                for (type in typeList) {
                    if (type == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        type.writeToParcel(parcel, flags)
                    }
                }
            }
            // isMockData is written as 1 or 0 and read back as true for any non-zero value, so
            // @Transient does not keep it out of the parcel.
            parcel.writeInt(if (isMockData) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<Shelve> {
            override fun createFromParcel(parcel: Parcel): Shelve {
                return Shelve(parcel)
            }

            /**
             * Slots in the returned array stay null until the caller fills them.
             */
            override fun newArray(size: Int): Array<Shelve?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Shelve> = Creator()
        }
    }

    data class Types (
        var type_id: Int? = 0,
        var type_name: String? = "",
        var sort: Int? = 0
    ) : Parcelable {
        // Nullable values are preceded by a presence flag (0 = null, 1 = present)
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt()
        )


        /**
         * Writes the id flag and value, then the name, then the sort flag and value, which is the
         * same order Types(parcel) reads; Shelve's stream stays aligned only while both sides
         * agree.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            val typeId = type_id
            if (typeId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(typeId)
            }
            parcel.writeString(type_name)
            val sortValue = sort
            if (sortValue == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(sortValue)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<Types> {
            override fun createFromParcel(parcel: Parcel): Types {
                return Types(parcel)
            }

            override fun newArray(size: Int): Array<Types?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Shelve's parcel constructor reads each non-null types entry through this CREATOR.
         */
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Types> = Creator()
        }
    }
}
