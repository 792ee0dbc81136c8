package com.zenrelor.store.bean

import android.os.Parcelable
import json.JsonFieldName
import kotlinx.parcelize.Parcelize

/**
 * 商城用户地址
 */
@Parcelize
data class StoreUserAddress(
        @JsonFieldName("address")
        var address: String? = "",
        @JsonFieldName("address_id")
        var addressId: Int? = 0,
        @JsonFieldName("country_id")
        var countryId: Int? = 0,
        @JsonFieldName("area_code")
        var areaCode: String? = "",
        @JsonFieldName("city")
        var city: String? = "",
        @JsonFieldName("consignee")
        var consignee: String? = "",
        @JsonFieldName("country_name")
        var countryName: String? = "",
        @JsonFieldName("email")
        var email: String? = "",
        @JsonFieldName("house_code")
        var houseCode: String? = "",
        @JsonFieldName("is_default")
        var isDefault: Int? = 0,
        @JsonFieldName("iso_code")
        var isoCode: String? = "",
        @JsonFieldName("mobile")
        var mobile: String? = "",
        @JsonFieldName("province")
        var province: String? = "",
        @JsonFieldName("zipcode")
        var zipcode: String? = ""
) : Parcelable
