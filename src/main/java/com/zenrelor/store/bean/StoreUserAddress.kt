package com.zenrelor.store.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * 商城用户地址
 */
@Parcelize
data class StoreUserAddress(
        @SerializedName("address")
        var address: String? = "",
        @SerializedName("address_id")
        var addressId: Int? = 0,
        @SerializedName("country_id")
        var countryId: Int? = 0,
        @SerializedName("area_code")
        var areaCode: String? = "",
        @SerializedName("city")
        var city: String? = "",
        @SerializedName("consignee")
        var consignee: String? = "",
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
) : Parcelable
