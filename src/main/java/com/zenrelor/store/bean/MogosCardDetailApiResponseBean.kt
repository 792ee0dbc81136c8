/*
 * Lets a card detail record, with its card product, point product, delivery address, country name,
 * status and if_pay, be passed through an Android Parcel. Each class writes its fields in
 * writeToParcel, and its Creator reads them back in exactly the same order. A nullable number or
 * nested object is preceded by an int flag: 0 means null and 1 means a value follows. The outer
 * writeToParcel writes each nested bean inline, and the outer Creator calls that bean's CREATOR at
 * the same point, so the whole tree is one flat stream.
 */
package com.zenrelor.store.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

/**
 * Of the top-level fields, only if_pay is non-nullable, so it is the only one written without a
 * presence flag.
 */
@SuppressLint("ParcelCreator")
data class MogosCardDetailApiResponseBean(var card_product: CardProduct?,
                                          var country_name: String? = "",
                                          var product_ipoint: ProductIpoint?,
                                          var status: Int? = 0,
                                          var address: Address?,
                                          var if_pay: Int = 0): Parcelable {

    /**
     * The nullable Int and Double fields get a presence flag. The String fields go straight
     * through writeString, which records null itself.
     */
    @SuppressLint("ParcelCreator")
    data class CardProduct(var big_img: String? = "",
                           var card_id: Int? = 0,
                           var discount_price: Double? = 0.0,
                           var goods_des: String? = "",
                           var goods_remark: String? = "",
                           var goods_remark_add: String? = "",
                           var name: String? = "",
                           var offer_details: String? = "",
                           var postage: Double? = 0.0,
                           var price: Double? = 0.0,
                           var small_img: String? = ""): Parcelable {
        /**
         * Returns 0 because no field holds a file descriptor.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Write order is big_img, card_id, discount_price, the five text fields, postage, price,
         * small_img. createFromParcel must read in this order, or every later field shifts.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(this.big_img)
            // For example, card_id 5 writes 1 then 5, while null writes only 0. The reader then
            // takes one int and skips the value.
            if(this.card_id == null){
                out.writeInt(0)
            }
            else{
                out.writeInt(1)
                out.writeInt(this.card_id!!)
            }
            if(this.discount_price == null){
                out.writeInt(0)
            }
            else{
                out.writeInt(1)
                out.writeDouble(this.discount_price!!)
            }
            out.writeString(this.goods_des)
            out.writeString(this.goods_remark)
            out.writeString(this.goods_remark_add)
            out.writeString(this.name)
            out.writeString(this.offer_details)
            // postage and price each get their own flag, so one can be null while the other is
            // set.
            if(this.postage == null){
                out.writeInt(0)
            }
            else{
                out.writeInt(1)
                out.writeDouble(this.postage!!)
            }
            if(this.price == null){
                out.writeInt(0)
            }
            else{
                out.writeInt(1)
                out.writeDouble(this.price!!)
            }
            out.writeString(this.small_img)

        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CardProduct> = Creator()
        }

        class Creator : Parcelable.Creator<CardProduct> {
            override fun createFromParcel(parcel: Parcel): CardProduct {
                // Kotlin evaluates arguments left to right, so each flag is read just before the
                // value it guards, mirroring writeToParcel. A value read back as null stays null
                // and does not take the constructor default.
                return CardProduct(parcel.readString(), if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readDouble(), parcel.readString(),
                        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readDouble(), if (parcel.readInt() == 0) null else parcel.readDouble(),
                        parcel.readString())
            }

            /**
             * Returns an array of nulls of the requested size.
             */
            override fun newArray(size: Int): Array<CardProduct?> {
                return arrayOfNulls(size)
            }
        }

    }//end of CardProduct

    @SuppressLint("ParcelCreator")
    data class ProductIpoint(var ipoint_id: Int? = 0,
                             var name: String? = "",
                             var offer_details: String? = "",
                             var price: Double? = 0.0): Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Order is ipoint_id (flag then value), name, offer_details, price (flag then value).
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            if(this.ipoint_id == null){
                out.writeInt(0)
            }
            else{
                out.writeInt(1)
                out.writeInt(this.ipoint_id!!)
            }
            out.writeString(this.name)
            out.writeString(this.offer_details)
            if(this.price == null){
                out.writeInt(0)
            }
            else{
                out.writeInt(1)
                out.writeDouble(this.price!!)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ProductIpoint> = Creator()
        }

        class Creator : Parcelable.Creator<ProductIpoint> {
            override fun createFromParcel(parcel: Parcel): ProductIpoint {
                // Reads in the same order writeToParcel wrote. An ipoint_id of 0 still comes back
                // as 0, not null, because its flag was 1.
                return ProductIpoint(if (parcel.readInt() == 0) null else parcel.readInt(), parcel.readString(),
                        parcel.readString(), if (parcel.readInt() == 0) null else parcel.readDouble())
            }

            override fun newArray(size: Int): Array<ProductIpoint?> {
                return arrayOfNulls(size)
            }
        }
    } //end of ProductIpoint

    @SuppressLint("ParcelCreator")
    data class Address(var country: String? = "",
                       var email: String? = "",
                       var address: String? = "",
                       var city: String? = "",
                       var person: String? = "",
                       var tel: String? = ""): Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * All six fields are Strings, so no flags are needed. The order is country, email,
         * address, city, person, tel.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(this.country)
            out.writeString(this.email)
            out.writeString(this.address)
            out.writeString(this.city)
            out.writeString(this.person)
            out.writeString(this.tel)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Address> = Creator()
        }

        class Creator : Parcelable.Creator<Address> {
            override fun createFromParcel(parcel: Parcel): Address {
                // Arguments are read in the same country-to-tel order they were written.
                return Address(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                        parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<Address?> {
                return arrayOfNulls(size)
            }
        }

    }//end of Address

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A nested bean is written into this same Parcel after a 1 flag, not as a separate Parcelable.
     * Only the matching CREATOR call in Creator knows where its fields end.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if(this.card_product == null){
            out.writeInt(0)
        }
        else{
            out.writeInt(1)
            this.card_product!!.writeToParcel(out, flags)
        }
        out.writeString(this.country_name)
        if(this.product_ipoint == null){
            out.writeInt(0)
        }
        else{
            out.writeInt(1)
            this.product_ipoint!!.writeToParcel(out, flags)
        }
        // status is flagged like the nested beans. An absent status writes 0, distinct from a
        // status of 0, which writes 1 then 0.
        if(this.status == null){
            out.writeInt(0)
        }
        else{
            out.writeInt(1)
            out.writeInt(this.status!!)
        }
        if(this.address == null){
            out.writeInt(0)
        }
        else{
            out.writeInt(1)
            this.address!!.writeToParcel(out, flags)
        }
        // if_pay is a non-null Int, so it is written raw and is the last int in the stream.
        out.writeInt(this.if_pay)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MogosCardDetailApiResponseBean> = Creator()
    }

    class Creator : Parcelable.Creator<MogosCardDetailApiResponseBean> {
        override fun createFromParcel(parcel: Parcel): MogosCardDetailApiResponseBean {
            // Each flag is read just before the nested CREATOR parses its fields from the same
            // position. For example, with card_product null and product_ipoint present, the stream
            // starts 0, country_name, 1, and then the ProductIpoint fields.
            return MogosCardDetailApiResponseBean(if (parcel.readInt() == 0) null else CardProduct.CREATOR.createFromParcel(parcel),
                    parcel.readString(), if (parcel.readInt() == 0) null else ProductIpoint.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else Address.CREATOR.createFromParcel(parcel), parcel.readInt())
        }//end of createFromParcel

        /**
         * Returns an array of nulls for the caller to fill.
         */
        override fun newArray(size: Int): Array<MogosCardDetailApiResponseBean?> {
            return arrayOfNulls(size)
        }//end of newArray

    }//end of Creator

}//end of MogosCardDetailApiResponseBean
