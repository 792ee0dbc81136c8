/*
 * Carries one shipping address between JSON and Kotlin, each property bound by SerializedName to
 * its snake_case key, such as addressId to address_id.
 */
package com.zenrelor.common.bean

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to an empty string or zero, yet stays a nullable var, so readers must
 * still handle an explicit null.
 */
data class UserDefaultShippingAddressBean(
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
)
