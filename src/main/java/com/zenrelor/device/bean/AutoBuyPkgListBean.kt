/*
 * Holds one package offer whose fields are all nullable; days and type each carry an annotation
 * that names a second key alongside the property's own name.
 */
package com.zenrelor.device.bean

import com.google.gson.annotations.SerializedName

/**
 * As a data class, two instances are equal when every constructor property is equal, including the
 * contents of the standard_tariff list.
 */
data class AutoBuyPkgListBean(
    @field:SerializedName(value = "days", alternate = ["day"])
    var days: Int?,
    var goods_traffic: Int?,
    var goods_traffic_dec: String?,
    var open_service_points: Int?,
    var pay_points: Int?,
    var service_id: Int?,
    var standard_tariff: List<String>?,
    @field:SerializedName(value = "type", alternate = ["service_name"])
    var type: String?,

    var business_rules_add: String?,
    var business_rules: String?,
    var tariff_url: String?
)
