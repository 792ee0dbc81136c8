/*
 * Holds a shorter phone binding record (id, phone, label, label colour, area name and iso). Each
 * property is tagged with SerializedName and its snake_case key.
 */
package com.zenrelor.ivoice.bean

import com.google.gson.annotations.SerializedName

data class Binding(
    @field:SerializedName("area_name")
    var areaName: String?,
    @field:SerializedName("id")
    var id: Int,
    @field:SerializedName("iso")
    var iso: String?,
    @field:SerializedName("label")
    var label: String?,
    @field:SerializedName("label_color")
    var labelColor: String?,
    @field:SerializedName("phone")
    var phone: String?,
)
