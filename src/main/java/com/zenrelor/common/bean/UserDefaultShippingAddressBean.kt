/*
 * Carries one shipping address between JSON and Kotlin, each property bound by JsonFieldName to
 * its snake_case key, such as addressId to address_id.
 */
package com.zenrelor.common.bean

import serialization.JsonFieldName

/**
 * Every property defaults to an empty string or zero, yet stays a nullable var, so readers must
 * still handle an explicit null.
 */
data class UserDefaultShippingAddressBean(
    @JsonFieldName("address")
    var address: String? = "",
    @JsonFieldName("address_id")
    var addressId: Int? = 0,
    @JsonFieldName("area_code")
    var areaCode: String? = "",
    @JsonFieldName("city")
    var city: String? = "",
    @JsonFieldName("consignee")
    var consignee: String? = "",
    @JsonFieldName("country_id")
    var countryId: Int? = 0,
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
)
