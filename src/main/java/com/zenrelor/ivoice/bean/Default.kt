/*
 * Holds one JSON record whose fields map to snake_case keys through JsonFieldName, and nests a
 * non-null Order, so decoding needs an "order" object to be present.
 */
package com.zenrelor.ivoice.bean

import serialization.JsonFieldName

data class Default (
    @JsonFieldName(value = "area_name")
    var areaName: String?,
    @JsonFieldName(value = "id")
    var id: Int,
    @JsonFieldName(value = "iso")
    var iso: String?,
    @JsonFieldName(value = "label")
    var label: String?,
    @JsonFieldName(value = "label_color")
    var labelColor: String?,
    @JsonFieldName(value = "order")
    var order: Order,
    @JsonFieldName(value = "phone")
    var phone: String?
)
