/*
 * Holds the JSON-mapped detail of an eSIM package group, including countries, package options,
 * purchase notes and capability flags, and carries it between Android components through a
 * hand-written Parcel format. The outer writeToParcel writes fields in constructor order, nesting
 * Country and Package records and the member info, and Creator.createFromParcel reads them back in
 * exactly that order. Nullable numbers and lists get a 0/1 presence int in front so that null
 * survives the round trip, while strings rely on Parcel's own null encoding. Adding, removing or
 * reordering a field means changing the writer and the reader together, or every later value is
 * read from the wrong position.
 */
package com.zenrelor.store.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * memberInfo is the only parameter without a default and the only non-null one, so callers must
 * always supply it, by name if they skip earlier arguments, and it is parcelled without a presence
 * flag.
 */
data class StoreESimPkgDetailBean(
    //国家列表
    @SerializedName("countries")
    var countries: List<Country?>? = listOf(),
    //国家列表页
    @SerializedName("countries_url")
    var countriesUrl: String? = "",
    //ESIM下单说明
    @SerializedName("esim_purchase_notes")
    var esimPurchaseNotes: String? = "",
    //ESIM下单说明补充
    @SerializedName("esim_purchase_notes_add")
    var esimPurchaseNotesAdd: String? = "",
    //分组ID
    @SerializedName("group_id")
    var groupId: Int? = 0,
    //分组类型
    @SerializedName("group_type")
    var groupType: Int? = 0,
    //国家国旗Logo
    @SerializedName("national_flag_logo")
    var nationalFlagLogo: String? = "",
    //套餐列表
    @SerializedName("package_list")
    var packageList: List<Package?>? = listOf(),
    //套餐流量规则
    @SerializedName("package_traffic_rules")
    var packageTrafficRules: String? = "",
    //套餐流量规则补充
    @SerializedName("package_traffic_rules_add")
    var packageTrafficRulesAdd: String? = "",
    //分组商品ID
    @SerializedName("product_id")
    var productId: Int? = 0,
    //会员购买数据信息
    @SerializedName("member_info")
    var memberInfo: ShelvesDetailBean.MemberInfo,
    //是否能定时激活
    @SerializedName("is_timed_activation")
    var isTimedActivation: Int? = 0,
    //是否能重新购买
    @SerializedName("is_repurchase")
    var isRepurchase: Int? = 0,
    //是否能查询流量
    @SerializedName("is_query_folw")
    var isQueryFolw: Int? = 0,
    //有效期天数
    @SerializedName("expiration_day")
    var expirationDay: Int? = 0,
    //供应商代码
    @SerializedName("supplier_code")
    var supplierCode: String? = "",
) : Parcelable {

    /**
     * All four fields are strings, and writeString encodes null by itself, so this record needs no
     * presence flags.
     */
    data class Country(
        @SerializedName("apn")
        var apn: String? = "",
        @SerializedName("country_name")
        var countryName: String? = "",
        @SerializedName("logo")
        var logo: String? = "",
        @SerializedName("provider_title")
        var providerTitle: String? = ""
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(apn)
            parcel.writeString(countryName)
            parcel.writeString(logo)
            parcel.writeString(providerTitle)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The reader takes the strings in write order (apn, countryName, logo, providerTitle);
         * because every field is a string, a swapped order would still parse but would silently
         * put values in the wrong fields.
         */
        class Creator : Parcelable.Creator<Country> {
            override fun createFromParcel(parcel: Parcel): Country {
                return Country(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Country?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Country> = Creator()
        }

    }

    data class Package(
        //流量(数量)
        @SerializedName("capacity")
        var capacity: Int?=0,
        //天数
        @SerializedName("day")
        var day: Int?=0,
        @SerializedName("duration")
        var duration: Int?=0,
        //流量类型
        @SerializedName("flow_type")
        var flowType: Int?=0,
        //套餐说明
        @SerializedName("highlights_des")
        var highlightsDes: String?="",
        //套餐ID
        @SerializedName("package_id")
        var packageId: Int?=0,
        //套餐价格
        @SerializedName("price")
        var price: Float?=0f,
        //vip折扣价格
        @SerializedName("vip_price")
        var vipPrice: Float?=0f,
        //最大折扣
        @SerializedName("maximum_discount")
        var maximumDiscount: Float?=0f,
    ) : Parcelable {

        // Each nullable value is written as a presence flag (0/1) followed by the value
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // With capacity = 5 this writes the ints 1 and 5, but with capacity null it writes a
            // single 0, so the record's length depends on how many fields are null.
            capacity?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
            day?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
            duration?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
            flowType?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
            // No flag here, because writeString already records a null string.
            parcel.writeString(highlightsDes)
            packageId?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
            // The presence flag is always an int even for Float fields, and the reader mirrors
            // this with readInt followed by readFloat.
            price?.let { parcel.writeInt(1); parcel.writeFloat(it) } ?: parcel.writeInt(0)
            vipPrice?.let { parcel.writeInt(1); parcel.writeFloat(it) } ?: parcel.writeInt(0)
            maximumDiscount?.let { parcel.writeInt(1); parcel.writeFloat(it) } ?: parcel.writeInt(0)
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<Package> {
            override fun createFromParcel(parcel: Parcel): Package {
                // Kotlin evaluates arguments left to right, so each line first consumes its flag
                // and reads the value only when the flag is nonzero; a zero flag yields null and
                // reads nothing more, keeping later fields aligned.
                return Package(
                    parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                    parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                    parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                    parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                    parcel.readString(),
                    parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                    parcel.readInt().takeIf { it != 0 }?.let { parcel.readFloat() },
                    parcel.readInt().takeIf { it != 0 }?.let { parcel.readFloat() },
                    parcel.readInt().takeIf { it != 0 }?.let { parcel.readFloat() }
                )
            }

            override fun newArray(size: Int): Array<Package?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Package> = Creator()
        }

    }

    // Nullable values and lists are written as a presence flag (0/1) followed by the content
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A list is written as 1, its size, then per element either 1 plus the element's own data
        // or a single 0. For example, [A, null] writes 1, 2, 1, A's four strings, 0, while an
        // empty list writes 1, 0 and a null list writes just 0, so empty and null stay distinct.
        countries?.let { parcel.writeInt(1); parcel.writeInt(it.size); it.forEach { i -> i?.let { parcel.writeInt(1); i.writeToParcel(parcel, flags) } ?: parcel.writeInt(0) } } ?: parcel.writeInt(0)
        parcel.writeString(countriesUrl)
        parcel.writeString(esimPurchaseNotes)
        parcel.writeString(esimPurchaseNotesAdd)
        groupId?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        groupType?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        parcel.writeString(nationalFlagLogo)
        packageList?.let { parcel.writeInt(1); parcel.writeInt(it.size); it.forEach { i -> i?.let { parcel.writeInt(1); i.writeToParcel(parcel, flags) } ?: parcel.writeInt(0) } } ?: parcel.writeInt(0)
        parcel.writeString(packageTrafficRules)
        parcel.writeString(packageTrafficRulesAdd)
        productId?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        // The member info's byte layout belongs to ShelvesDetailBean.MemberInfo and must match the
        // CREATOR the reader calls at the same position.
        memberInfo.writeToParcel(parcel, flags)
        isTimedActivation?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        isRepurchase?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        isQueryFolw?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        expirationDay?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        // supplierCode is the last value, so new fields appended here must also be read last in
        // createFromParcel.
        parcel.writeString(supplierCode)
    }

    /**
     * Zero means none of these objects carry file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<StoreESimPkgDetailBean> {
        override fun createFromParcel(parcel: Parcel): StoreESimPkgDetailBean {
            // Arguments are read in the same sequence the outer writeToParcel uses, and the
            // positional order must match the primary constructor.
            return StoreESimPkgDetailBean(
                parcel.readInt().takeIf { it != 0 }?.let {
                    // The size is read only after a nonzero presence flag, which matches the
                    // writer emitting the size only for non-null lists.
                    val size = parcel.readInt()
                    ArrayList<Country?>(size).also { list ->
                        repeat(size) {
                            // Each element has its own flag, so null entries written as 0 come
                            // back as null list items rather than as default-built Country
                            // objects.
                            list.add(parcel.readInt().takeIf { it != 0 }?.let { Country.CREATOR.createFromParcel(parcel) })
                        }
                    }
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let {
                    val size = parcel.readInt()
                    ArrayList<Package?>(size).also { list ->
                        repeat(size) {
                            // Package.CREATOR consumes the variable-length Package record, so any
                            // change to Package's layout shifts everything read after this list.
                            list.add(parcel.readInt().takeIf { it != 0 }?.let { Package.CREATOR.createFromParcel(parcel) })
                        }
                    }
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                ShelvesDetailBean.MemberInfo.CREATOR.createFromParcel(parcel),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readString()
            )
        }

        /**
         * The array is filled with nulls, which is what the nullable element type
         * Array<StoreESimPkgDetailBean?> requires.
         */
        override fun newArray(size: Int): Array<StoreESimPkgDetailBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * This CREATOR is the one Parcel uses to read the whole object, including the nested
         * Country and Package lists.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<StoreESimPkgDetailBean> = Creator()
    }
}
