/*
 * Holds one phone record: an add time plus a nullable area name, label, label colour and number,
 * each tied to a JSON key.
 */
package com.zenrelor.ivoice.bean

import json.JsonFieldName

data class BindEntityPhoneBean(
    @JsonFieldName(value = "add_time")
    var addTime: Long,
    @JsonFieldName(value = "area_name")
    var areaName: String?,
    @JsonFieldName(value = "label")
    var label: String?,
    @JsonFieldName(value = "label_color")
    var labelColor: String?,
    @JsonFieldName(value = "phone")
    var phone: String?
)
