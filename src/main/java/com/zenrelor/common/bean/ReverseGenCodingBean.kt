package com.zenrelor.common.bean

import com.google.gson.annotations.SerializedName

/**
 * @描述 逆地址解析
 */
data class ReverseGenCodingBean(
    @SerializedName("address") var address: String? = "",
    @SerializedName("city") var city: String? = "",
    @SerializedName("country") var country: String? = "",
    @SerializedName("iso_code") var isoCode: String? = "",
    @SerializedName("lat") var lat: Double? = 0.0,
    @SerializedName("lon") var lon: Double? = 0.0,
    @SerializedName("neighborhood") var neighborhood: String? = "",
    @SerializedName("postcode") var postcode: String? = "",
    @SerializedName("province") var province: String? = "",
    @SerializedName("street") var street: String? = "",

    @SerializedName("area_id") var areaId: String? = "",
    @SerializedName("area_code") var areaCode: String? = "",
    @SerializedName("logo") var logo: String? = ""
)
