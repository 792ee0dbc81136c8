/*
 * Holds a product detail record with its description specs, SKU entries and SKU specs, and moves
 * it between Android components through Parcel. Each class writes its fields in a fixed order in
 * writeToParcel, and its CREATOR reads them back in that same order, so the two sides form one
 * wire layout. Nullable numbers and lists of nested objects are preceded by an int flag, 0 for
 * null and 1 for present, while strings and string lists rely on Parcel's own null handling. The
 * outer writer hands each nested element to that element's writeToParcel, and the reader hands it
 * to the matching CREATOR.
 */
package com.zenrelor.store.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every property except collectionId is nullable and defaults to an empty value, so a record built
 * with no arguments has empty lists and strings and zero numbers rather than nulls; collectionId
 * is a plain Int and is parcelled without a flag.
 */
data class StoreIGoDetailBean(
    @SerializedName("desc_specs")
    var descSpecs: List<DescSpec?>? = listOf(),
    @SerializedName("desciption_url")
    var desciptionUrl: String? = "",
    @SerializedName("images")
    var images: List<String?>? = listOf(),
    @SerializedName("is_show")
    var isShow: Int? = 0,
    @SerializedName("labels")
    var labels: List<String?>? = listOf(),
    @SerializedName("search_type_id")
    var searchTypeId: Int? = 0,
    @SerializedName("shelves_id")
    var shelvesId: Int? = 0,
    @SerializedName("shelves_name")
    var shelvesName: String? = "",
    @SerializedName("sku_list")
    var skuList: List<Sku?>? = listOf(),
    @SerializedName("sku_specs")
    var skuSpecs: List<SkuSpec?>? = listOf(),
    @SerializedName("stock_status")
    var stockStatus: Int? = 0,
    @SerializedName("warranty_summary")
    var warrantySummary:String? = "",
    @SerializedName("warranty_url")
    var warrantyUrl:String? = "",
    @SerializedName("collect_id")
    var collectionId:Int = 0
):Parcelable{
    /**
     * Its wire layout is specKey, specName, specValArr, the same as SkuSpec's.
     */
    data class DescSpec(
        @SerializedName("spec_key")
        var specKey: String? = "",
        @SerializedName("spec_name")
        var specName: String? = "",
        @SerializedName("spec_val_arr")
        var specValArr: List<String?>? = listOf()
    ) : Parcelable{
        companion object {
            /**
             * JvmField exposes CREATOR as a static field, which is how the Android framework finds
             * the Parcelable creator for this class.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<DescSpec> = object : Parcelable.Creator<DescSpec> {
                override fun createFromParcel(`in`: Parcel): DescSpec{
                    // Arguments are evaluated left to right, so the two readString calls pick up
                    // specKey and then specName, matching writeToParcel.
                    return DescSpec(
                        `in`.readString(),`in`.readString(),`in`.createStringArrayList()
                    )
                }

                override fun newArray(size: Int): Array<DescSpec?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Returns 0 because no file descriptors are written.
         */
        override fun describeContents() :Int{
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(specKey)
            out.writeString(specName)
            // writeStringList writes -1 for a null list, which createStringArrayList turns back
            // into null; null entries inside a list come back as null.
            out.writeStringList(specValArr)
        }
    }

    /**
     * Prices are Double and counts are Int, each possibly null, so every one of them gets its own
     * presence flag on the Parcel.
     */
    data class Sku(
        @SerializedName("images")
        var images: List<String?>? = listOf(),
        @SerializedName("sell_price")
        var sellPrice: Double? = 0.0,
        @SerializedName("sku_id")
        var skuId: Int? = 0,
        @SerializedName("specs")
        var specs: List<String?>? = listOf(),
        @SerializedName("stock")
        var stock: Int? = 0,
        @SerializedName("underline_price")
        var underlinePrice: Double? = 0.0
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Sku> = object : Parcelable.Creator<Sku> {
                override fun createFromParcel(`in`: Parcel): Sku{
                    // Each flag read comes right before the value it guards. A Sku written with
                    // empty images, sellPrice 9.5 and skuId null is read back as an empty list,
                    // then flag 1 and 9.5, then flag 0 with no value after it, so skuId becomes
                    // null without consuming an extra int.
                    return Sku(
                        `in`.createStringArrayList(),if (`in`.readInt() == 0) null else `in`.readDouble(),if (`in`.readInt() == 0) null else `in`.readInt(),`in`.createStringArrayList(),if (`in`.readInt() == 0) null else `in`.readInt(),if (`in`.readInt() == 0) null else `in`.readDouble()
                    )
                }

                override fun newArray(size: Int): Array<Sku?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents() :Int{
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeStringList(images)
            // Writing 0 with no value keeps the stream aligned, because the reader sees the 0 and
            // skips the readDouble.
            if (sellPrice == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeDouble(sellPrice!!)
            }
            if (skuId == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(skuId!!)
            }
            // specs sits between skuId and stock here and in the reader; moving it on one side
            // only would shift every later read.
            out.writeStringList(specs)
            if (stock == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(stock!!)
            }
            if (underlinePrice == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeDouble(underlinePrice!!)
            }
        }
    }

    /**
     * Has the same fields and layout as DescSpec and is read and written the same way.
     */
    data class SkuSpec(
        @SerializedName("spec_key")
        var specKey: String? = "",
        @SerializedName("spec_name")
        var specName: String? = "",
        @SerializedName("spec_val_arr")
        var specValArr: List<String?>? = listOf()
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SkuSpec> = object : Parcelable.Creator<SkuSpec> {
                override fun createFromParcel(`in`: Parcel): SkuSpec{
                    return SkuSpec(
                        `in`.readString(),`in`.readString(),`in`.createStringArrayList()
                    )
                }

                override fun newArray(size: Int): Array<SkuSpec?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents() :Int{
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(specKey)
            out.writeString(specName)
            out.writeStringList(specValArr)
        }
    }

    override fun describeContents() :Int{
        return 0
    }

    /**
     * Lists of nested objects use three levels of markers: a list flag, then the size, then a flag
     * before each element's own fields. For a skuList of [a, null] the stream is 1, 2, 1, a's
     * fields, 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (descSpecs == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The size lets the reader presize its ArrayList and tells it how many element flags
            // to consume.
            out.writeInt(descSpecs!!.size)
            for (`v` in descSpecs!!) {
                if (`v` == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    // The nested writer appends directly to the same Parcel, so its fields land
                    // inline between this element's flag and the next one.
                    `v`.writeToParcel(out, flags)
                }
            }
        }
        // Nullable strings need no flag because Parcel.writeString records null itself.
        out.writeString(desciptionUrl)
        out.writeStringList(images)
        if (isShow == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(isShow!!)
        }
        out.writeStringList(labels)
        if (searchTypeId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(searchTypeId!!)
        }
        if (shelvesId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(shelvesId!!)
        }
        out.writeString(shelvesName)
        if (skuList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(skuList!!.size)
            for (`v` in skuList!!) {
                if (`v` == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    `v`.writeToParcel(out, flags)
                }
            }
        }
        if (skuSpecs == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(skuSpecs!!.size)
            for (`v` in skuSpecs!!) {
                if (`v` == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    `v`.writeToParcel(out, flags)
                }
            }
        }
        if (stockStatus == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(stockStatus!!)
        }
        out.writeString(warrantySummary)
        out.writeString(warrantyUrl)
        // Written last and without a flag; createFromParcel reads it with its final readInt.
        out.writeInt(collectionId)


    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoreIGoDetailBean> =
            object : Parcelable.Creator<StoreIGoDetailBean> {
                override fun createFromParcel(`in`: Parcel): StoreIGoDetailBean{
                    // Constructor arguments follow the property order and are evaluated left to
                    // right, so each block below consumes exactly the values writeToParcel
                    // produced for that property.
                    return StoreIGoDetailBean(
                        if (`in`.readInt() == 0) null else {
                            // Reached only when the list flag was 1; the size is read before any
                            // element.
                            val descSpecsSize = `in`.readInt()
                            val descSpecs = ArrayList<DescSpec?>(descSpecsSize)
                            for (i in 0 until descSpecsSize) {
                                // A 0 element flag yields a null entry without calling
                                // DescSpec.CREATOR, which keeps nulls in their original positions.
                                descSpecs.add(if (`in`.readInt() == 0) null else DescSpec.CREATOR.createFromParcel(`in`))
                            }
                            descSpecs
                        },
                        `in`.readString(),
                        `in`.createStringArrayList(),if (`in`.readInt() == 0) null else `in`.readInt(),`in`.createStringArrayList(),if (`in`.readInt() == 0) null else `in`.readInt(),
                        if (`in`.readInt() == 0) null else `in`.readInt(),
                        `in`.readString(),
                        if (`in`.readInt() == 0) null else {
                            val skuListSize = `in`.readInt()
                            val skuList = ArrayList<Sku?>(skuListSize)
                            for (i in 0 until skuListSize) {
                                // Sku.CREATOR reads its six fields from the same Parcel, moving
                                // the read position past this element before the next flag.
                                skuList.add(if (`in`.readInt() == 0) null else Sku.CREATOR.createFromParcel(`in`))
                            }
                            skuList
                        },
                        if (`in`.readInt() == 0) null else {
                            val skuSpecsSize = `in`.readInt()
                            val skuSpecs = ArrayList<SkuSpec?>(skuSpecsSize)
                            for (i in 0 until skuSpecsSize) {
                                skuSpecs.add(if (`in`.readInt() == 0) null else SkuSpec.CREATOR.createFromParcel(`in`))
                            }
                            skuSpecs
                        },if (`in`.readInt() == 0) null else `in`.readInt(),
                        `in`.readString(),
                        `in`.readString(),
                        `in`.readInt()
                    )
                }

                // Returns an array of nulls for the framework to fill when it reads typed arrays.
                override fun newArray(size: Int): Array<StoreIGoDetailBean?> {
                    return arrayOfNulls(size)
                }
            }
    }

}
