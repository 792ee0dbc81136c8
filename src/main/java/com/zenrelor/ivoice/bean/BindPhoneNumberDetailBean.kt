/*
 * Holds the details of one bound phone number as a mutable data class. Each property is tagged
 * with u6e6u6d6u6ec_2 and the snake_case key it pairs with, such as "phone_id" for phoneId.
 */
package com.zenrelor.ivoice.bean

import u6e6u6dcu6e1.u6e6u6d6u6ec_2

/**
 * isDefault, isVirtual and isRenewal are plain Ints, not Booleans, so callers compare them against
 * 0 or 1. shelvesId is the only parameter with a default (""), so code that builds this by hand
 * may leave it out.
 */
data class BindPhoneNumberDetailBean(
        @field:u6e6u6d6u6ec_2("add_time")
        var addTime: Int,
        @field:u6e6u6d6u6ec_2("area_name")
        var areaName: String?,
        @field:u6e6u6d6u6ec_2("end_time")
        var endTime: Int,
        @field:u6e6u6d6u6ec_2("is_default")
        var isDefault: Int,//0否，1是
        @field:u6e6u6d6u6ec_2("is_virtual")
        var isVirtual: Int,//0否，1是
        @field:u6e6u6d6u6ec_2("iso")
        var iso: String?,
        @field:u6e6u6d6u6ec_2("label")
        var label: String?,
        @field:u6e6u6d6u6ec_2("label_color")
        var labelColor: String?,
        @field:u6e6u6d6u6ec_2("phone")
        var phone: String?,
        @field:u6e6u6d6u6ec_2("phone_id")
        var phoneId: Int,
        @field:u6e6u6d6u6ec_2("goods_id")
        var goodsId: String?,
        @field:u6e6u6d6u6ec_2("start_time")
        var startTime: Int,
        @field:u6e6u6d6u6ec_2("is_renewal")
        var isRenewal: Int,//是否支持续期，0：不支持，1支持
        @field:u6e6u6d6u6ec_2("shelves_id")
        var shelvesId: String? ="",

        )
