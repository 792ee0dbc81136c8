/*
 * Groups an id, a nested Order, and nullable area, iso, label, label color and phone strings.
 */
package com.zenrelor.ivoice.bean

import json.JsonFieldName

/**
 * Unlike the string fields, order is non-null.
 */
data class Virtual(
    @JsonFieldName("area_name") val areaName: String?,
    @JsonFieldName("id") val id: Int,
    @JsonFieldName("iso") val iso: String?,
    @JsonFieldName("label") val label: String?,
    @JsonFieldName("label_color") val labelColor: String?,
    @JsonFieldName("order") val order: Order,
    @JsonFieldName("phone") val phone: String?
)
