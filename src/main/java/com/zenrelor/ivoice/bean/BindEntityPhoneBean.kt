/*
 * Holds one phone record: an add time plus a nullable area name, label, label colour and number,
 * each tied to a JSON key.
 */
package com.zenrelor.ivoice.bean

import com.google.gson.annotations.SerializedName

data class BindEntityPhoneBean(
    @SerializedName(value = "add_time")
    var addTime: Long,
    @SerializedName(value = "area_name")
    var areaName: String?,
    @SerializedName(value = "label")
    var label: String?,
    @SerializedName(value = "label_color")
    var labelColor: String?,
    @SerializedName(value = "phone")
    var phone: String?
)
