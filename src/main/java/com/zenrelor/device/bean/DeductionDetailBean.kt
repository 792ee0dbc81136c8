/*
 * One deduction record whose fields default to zero or empty strings; two fields take an alternate
 * key through SerializedName.
 */
package com.zenrelor.device.bean

import com.google.gson.annotations.SerializedName

data class DeductionDetailBean(
    var add_time: Int?=0,
    @SerializedName("mogos_order_sn", alternate = ["package_order_sn"])
    var mogos_order_sn: String?="",
    var package_name: String?="",
    @SerializedName("patment", alternate = ["points"])
    var patment: Int?=0,
    var type: String?=""
)
