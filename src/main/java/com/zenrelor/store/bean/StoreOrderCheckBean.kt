/*
 * Describes an order-check response as JSON-mapped beans and lets the whole tree travel between
 * Android components as a Parcelable. The outer bean's writeToParcel writes its scalar fields and
 * hands the same Parcel to each nested bean's writeToParcel in field order, so all of them append
 * to one shared stream. createFromParcel walks that stream back by calling each nested CREATOR
 * directly in the same sequence. Parcel reads are positional, so each class's write order and read
 * order must stay in exact step; one extra or missing int shifts every later value.
 */
package com.zenrelor.store.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Each nested bean defaults to an empty instance and status defaults to 0, so a bean built with no
 * arguments already has every nested object. memberInfo defaults to null, and every property is a
 * mutable var.
 */
data class StoreOrderCheckBean(
    @SerializedName("card_shelves")
    var cardShelves: CardShelves? = CardShelves(),
    @SerializedName("default_address")
    var defaultAddress: DefaultAddress? = DefaultAddress(),
    @SerializedName("main_card_info")
    var mainCardInfo: MainCardInfo? = MainCardInfo(),
    @SerializedName("package_shelves")
    var packageShelves: PackageShelves? = PackageShelves(),
    @SerializedName("payment_method")
    var paymentMethod: PaymentMethod? = PaymentMethod(),
    @SerializedName("status")
    var status: Int? = 0,
    @SerializedName("unavailable_iccids")
    var unavailableIccids: MutableList<String>? = mutableListOf(),
    @SerializedName("member_info")
    var memberInfo: ShelvesDetailBean.MemberInfo? = null
) : Parcelable {

    /**
     * Writes cardShelves, defaultAddress, mainCardInfo, packageShelves, paymentMethod, status,
     * unavailableIccids, then memberInfo. Nested beans are written inline rather than through
     * writeParcelable, so no class name goes into the Parcel, and the reader must already know
     * which CREATOR comes next.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are written as a presence flag (0 = null, 1 = present) followed by the value
        val cardShelves = this.cardShelves
        // A null cardShelves writes only the int 0. The reader takes that 0 and skips
        // CardShelves.CREATOR, so the next int it reads is the defaultAddress flag.
        if (cardShelves == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            cardShelves.writeToParcel(parcel, flags)
        }
        val defaultAddress = this.defaultAddress
        if (defaultAddress == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            defaultAddress.writeToParcel(parcel, flags)
        }
        val mainCardInfo = this.mainCardInfo
        if (mainCardInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            mainCardInfo.writeToParcel(parcel, flags)
        }
        val packageShelves = this.packageShelves
        if (packageShelves == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            packageShelves.writeToParcel(parcel, flags)
        }
        val paymentMethod = this.paymentMethod
        if (paymentMethod == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            paymentMethod.writeToParcel(parcel, flags)
        }
        // A boxed Int? cannot be written as null with writeInt, so it gets a flag. For example,
        // status 3 writes 1 then 3, and a null status writes 0 alone.
        val status = this.status
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(status)
        }
        // The string list is written with no presence flag because writeStringList records its own
        // length. createStringArrayList reads it back as an ArrayList, which satisfies the
        // MutableList type.
        parcel.writeStringList(unavailableIccids)
        // memberInfo's writeToParcel is called directly, so ShelvesDetailBean.MemberInfo.CREATOR
        // must consume exactly the bytes that method writes. It is written last, so a mismatch
        // there cannot shift this class's own earlier fields.
        val memberInfo = this.memberInfo
        if (memberInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            memberInfo.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returns 0 because none of the contents, nested beans included, hold file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StoreOrderCheckBean> {
        /**
         * Kotlin evaluates constructor arguments left to right, so each flag-then-value read
         * happens in the order writeToParcel wrote them. The last argument tests != 0 instead of
         * == 0, which gives the same null-or-value choice.
         */
        override fun createFromParcel(parcel: Parcel): StoreOrderCheckBean {
            return StoreOrderCheckBean(
                if (parcel.readInt() == 0) null else CardShelves.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else DefaultAddress.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else MainCardInfo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else PackageShelves.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else PaymentMethod.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.createStringArrayList(),
                if (parcel.readInt() != 0) ShelvesDetailBean.MemberInfo.CREATOR.createFromParcel(parcel) else null
            )
        }

        /**
         * Supplies a typed array of nulls so Parcel can size arrays of this bean when reading
         * them.
         */
        override fun newArray(size: Int): Array<StoreOrderCheckBean?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Holds nine fields. The seven numeric ones are nullable, and the two image and name strings
     * default to empty strings.
     */
    data class CardShelves(
        @SerializedName("is_bind")
        var isBind: Int? = 0,
        @SerializedName("sell_price")
        var sellPrice: Double? = 0.0,
        @SerializedName("shelves_id")
        var shelvesId: Int? = 0,
        @SerializedName("shelves_imgs")
        var shelvesImgs: String? = "",
        @SerializedName("shelves_name")
        var shelvesName: String? = "",
        @SerializedName("sku_id")
        var skuId: Int? = 0,
        @SerializedName("support_bind")
        var supportBind: Int? = 0,
        @SerializedName("underline_price")
        var underlinePrice: Double? = 0.0,
        @SerializedName("valid_days")
        var validDays: Int? = 0
    ) : Parcelable {

        /**
         * The write order is isBind, sellPrice, shelvesId, shelvesImgs, shelvesName, skuId,
         * supportBind, underlinePrice, then validDays, and createFromParcel mirrors it one for
         * one. Doubles follow their flag with writeDouble, and ints follow theirs with writeInt.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            val isBind = this.isBind
            if (isBind == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(isBind)
            }
            val sellPrice = this.sellPrice
            if (sellPrice == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(sellPrice)
            }
            val shelvesId = this.shelvesId
            if (shelvesId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(shelvesId)
            }
            // Strings need no presence flag because writeString encodes null itself, and
            // readString returns it as null.
            parcel.writeString(shelvesImgs)
            parcel.writeString(shelvesName)
            val skuId = this.skuId
            if (skuId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(skuId)
            }
            val supportBind = this.supportBind
            if (supportBind == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(supportBind)
            }
            val underlinePrice = this.underlinePrice
            if (underlinePrice == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(underlinePrice)
            }
            val validDays = this.validDays
            if (validDays == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(validDays)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<CardShelves> {
            /**
             * For example, a default CardShelves() writes 1,0, 1,0.0, 1,0, "", "", 1,0, 1,0,
             * 1,0.0, 1,0. Reading that stream back yields a bean equal to the original under
             * data-class equality.
             */
            override fun createFromParcel(parcel: Parcel): CardShelves {
                return CardShelves(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            /**
             * Supplies a typed array of nulls for arrays of CardShelves.
             */
            override fun newArray(size: Int): Array<CardShelves?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Holds fourteen fields, mostly strings. Only addressId, countryId and isDefault are nullable
     * Ints, and only those three carry presence flags in the Parcel.
     */
    data class DefaultAddress(
        @SerializedName("address")
        var address: String? = "",
        @SerializedName("address_id")
        var addressId: Int? = 0,
        @SerializedName("area_code")
        var areaCode: String? = "",
        @SerializedName("city")
        var city: String? = "",
        @SerializedName("consignee")
        var consignee: String? = "",
        @SerializedName("country_id")
        var countryId: Int? = 0,
        @SerializedName("country_name")
        var countryName: String? = "",
        @SerializedName("email")
        var email: String? = "",
        @SerializedName("house_code")
        var houseCode: String? = "",
        @SerializedName("is_default")
        var isDefault: Int? = 0,
        @SerializedName("iso_code")
        var isoCode: String? = "",
        @SerializedName("mobile")
        var mobile: String? = "",
        @SerializedName("province")
        var province: String? = "",
        @SerializedName("zipcode")
        var zipcode: String? = ""
    ) : Parcelable {

        /**
         * The write order is address, addressId, areaCode, city, consignee, countryId,
         * countryName, email, houseCode, isDefault, isoCode, mobile, province, then zipcode.
         * Inserting a field means adding it at the same position in both this method and
         * createFromParcel.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(address)
            val addressId = this.addressId
            if (addressId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(addressId)
            }
            parcel.writeString(areaCode)
            parcel.writeString(city)
            parcel.writeString(consignee)
            val countryId = this.countryId
            if (countryId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(countryId)
            }
            parcel.writeString(countryName)
            parcel.writeString(email)
            parcel.writeString(houseCode)
            val isDefault = this.isDefault
            if (isDefault == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(isDefault)
            }
            parcel.writeString(isoCode)
            parcel.writeString(mobile)
            parcel.writeString(province)
            parcel.writeString(zipcode)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<DefaultAddress> {
            override fun createFromParcel(parcel: Parcel): DefaultAddress {
                // The three flagged ints are read at argument positions 2, 6 and 10, matching
                // where writeToParcel placed them. The isDefault read uses != 0, which is the same
                // test written the other way round.
                return DefaultAddress(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            /**
             * Supplies a typed array of nulls for arrays of DefaultAddress.
             */
            override fun newArray(size: Int): Array<DefaultAddress?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Holds three nullable Ints (expTime, status, isRemind) around three strings. Each Int takes a
     * flag int plus a value int in the Parcel.
     */
    data class MainCardInfo(
        @SerializedName("exp_time")
        var expTime: Int? = 0,
        @SerializedName("face_small_img")
        var faceSmallImg: String? = "",
        @SerializedName("iccid")
        var iccid: String? = "",
        @SerializedName("name")
        var name: String? = "",
        @SerializedName("status")
        var status: Int? = 0,
        @SerializedName("is_remind")
        var isRemind: Int? = 0
    ) : Parcelable {

        /**
         * Writes expTime, then faceSmallImg, iccid and name, then status and isRemind. The two
         * trailing Ints are read back in that same order, so swapping them here without swapping
         * them in createFromParcel would exchange their values.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            val expTime = this.expTime
            if (expTime == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(expTime)
            }
            parcel.writeString(faceSmallImg)
            parcel.writeString(iccid)
            parcel.writeString(name)
            val status = this.status
            if (status == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(status)
            }
            val isRemind = this.isRemind
            if (isRemind == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(isRemind)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<MainCardInfo> {
            override fun createFromParcel(parcel: Parcel): MainCardInfo {
                // Reads flag and value for expTime, three plain strings, then flag and value for
                // status and isRemind.
                return MainCardInfo(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            /**
             * Supplies a typed array of nulls for arrays of MainCardInfo.
             */
            override fun newArray(size: Int): Array<MainCardInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Capacity, days, flowType and goodsType are strings that default to "0". vipPrice and
     * maximumDiscount are non-null Doubles, unlike every other numeric field here.
     */
    data class PackageShelves(
        @SerializedName("capacity")
        var capacity: String? = "0",
        @SerializedName("days")
        var days: String? = "0",
        @SerializedName("flow_type")
        var flowType: String? = "0",
        @SerializedName("gift_ivoice")
        var giftIvoice: Int? = 0,
        @SerializedName("goods_type")
        var goodsType: String? = "0",
        @SerializedName("sell_price")
        var sellPrice: Double? = 0.0,
        @SerializedName("vip_price")
        var vipPrice: Double = 0.0,
        @SerializedName("maximum_discount")
        var maximumDiscount: Double = 0.0,

        @SerializedName("shelves_id")
        var shelvesId: Int? = 0,
        @SerializedName("shelves_imgs")
        var shelvesImgs: String? = "",
        @SerializedName("shelves_name")
        var shelvesName: String? = "",
        @SerializedName("sku_id")
        var skuId: Int? = 0,
        @SerializedName("underline_price")
        var underlinePrice: Double? = 0.0
    ) : Parcelable {

        /**
         * Writes the three leading strings, the giftIvoice flag and value, goodsType, and the
         * sellPrice flag and value. Then come vipPrice and maximumDiscount with no flags, and
         * finally shelvesId, the two strings, skuId and underlinePrice.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(capacity)
            parcel.writeString(days)
            parcel.writeString(flowType)
            val giftIvoice = this.giftIvoice
            if (giftIvoice == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(giftIvoice)
            }
            parcel.writeString(goodsType)
            val sellPrice = this.sellPrice
            if (sellPrice == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(sellPrice)
            }
            // These two fields cannot be null, so they are written as bare doubles.
            // createFromParcel reads them as arguments 7 and 8 with a plain readDouble; adding a
            // flag on only one side would misalign every later field.
            parcel.writeDouble(vipPrice)
            parcel.writeDouble(maximumDiscount)
            val shelvesId = this.shelvesId
            if (shelvesId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(shelvesId)
            }
            parcel.writeString(shelvesImgs)
            parcel.writeString(shelvesName)
            val skuId = this.skuId
            if (skuId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(skuId)
            }
            val underlinePrice = this.underlinePrice
            if (underlinePrice == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(underlinePrice)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<PackageShelves> {
            override fun createFromParcel(parcel: Parcel): PackageShelves {
                // Thirteen arguments are read in write order. The flagged reads are at positions
                // 4, 6, 9, 12 and 13, and positions 7 and 8 are unflagged doubles.
                return PackageShelves(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readDouble()
                )
            }

            /**
             * Supplies a typed array of nulls for arrays of PackageShelves.
             */
            override fun newArray(size: Int): Array<PackageShelves?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Holds only two nullable strings, so its Parcel form carries no presence flags at all.
     */
    data class PaymentMethod(
        @SerializedName("payment_code")
        var paymentCode: String? = "",
        @SerializedName("payment_logo")
        var paymentLogo: String? = ""
    ) : Parcelable {

        /**
         * Writes paymentCode then paymentLogo. writeString carries null directly, so a null code
         * comes back as null rather than as an empty string.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(paymentCode)
            parcel.writeString(paymentLogo)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<PaymentMethod> {
            override fun createFromParcel(parcel: Parcel): PaymentMethod {
                // The two readString calls are taken in argument order, paymentCode first, so they
                // match the write order above.
                return PaymentMethod(parcel.readString(), parcel.readString())
            }

            /**
             * Supplies a typed array of nulls for arrays of PaymentMethod.
             */
            override fun newArray(size: Int): Array<PaymentMethod?> {
                return arrayOfNulls(size)
            }
        }
    }
}
