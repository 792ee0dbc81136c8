/*
 * Holds one JSON record whose fields map to snake_case keys through SerializedName, and nests a
 * non-null Order, so decoding needs an "order" object to be present.
 */
package com.zenrelor.ivoice.bean

import com.google.gson.annotations.SerializedName

data class Default (
    @SerializedName(value = "area_name")
    var areaName: String?,
    @SerializedName(value = "id")
    var id: Int,
    @SerializedName(value = "iso")
    var iso: String?,
    @SerializedName(value = "label")
    var label: String?,
    @SerializedName(value = "label_color")
    var labelColor: String?,
    @SerializedName(value = "order")
    var order: Order,
    @SerializedName(value = "phone")
    var phone: String?
)
