/*
 * Holds a shorter phone binding record (id, phone, label, label colour, area name and iso). Each
 * property is tagged with u6e6u6d6u6ec_2 and its snake_case key.
 */
package com.zenrelor.ivoice.bean

import u6e6u6dcu6e1.u6e6u6d6u6ec_2

data class Binding(
    @field:u6e6u6d6u6ec_2("area_name")
    var areaName: String?,
    @field:u6e6u6d6u6ec_2("id")
    var id: Int,
    @field:u6e6u6d6u6ec_2("iso")
    var iso: String?,
    @field:u6e6u6d6u6ec_2("label")
    var label: String?,
    @field:u6e6u6d6u6ec_2("label_color")
    var labelColor: String?,
    @field:u6e6u6d6u6ec_2("phone")
    var phone: String?,
)
