/*
 * Groups an id, a nested Order, and nullable area, iso, label, label color and phone strings.
 */
package com.zenrelor.ivoice.bean

import com.google.gson.annotations.SerializedName

/**
 * Unlike the string fields, order is non-null.
 */
data class Virtual(
    @SerializedName("area_name") val areaName: String?,
    @SerializedName("id") val id: Int,
    @SerializedName("iso") val iso: String?,
    @SerializedName("label") val label: String?,
    @SerializedName("label_color") val labelColor: String?,
    @SerializedName("order") val order: Order,
    @SerializedName("phone") val phone: String?
)
