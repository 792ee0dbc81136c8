package com.zenrelor.common.bean

import jsonmapping.JsonFieldName

/**
 * @描述 逆地址解析
 */
data class ReverseGenCodingBean(
    @JsonFieldName("address") var address: String? = "",
    @JsonFieldName("city") var city: String? = "",
    @JsonFieldName("country") var country: String? = "",
    @JsonFieldName("iso_code") var isoCode: String? = "",
    @JsonFieldName("lat") var lat: Double? = 0.0,
    @JsonFieldName("lon") var lon: Double? = 0.0,
    @JsonFieldName("neighborhood") var neighborhood: String? = "",
    @JsonFieldName("postcode") var postcode: String? = "",
    @JsonFieldName("province") var province: String? = "",
    @JsonFieldName("street") var street: String? = "",

    @JsonFieldName("area_id") var areaId: String? = "",
    @JsonFieldName("area_code") var areaCode: String? = "",
    @JsonFieldName("logo") var logo: String? = ""
)
