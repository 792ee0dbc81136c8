/*
 * Holds the details of one bound phone number as a mutable data class. Each property is tagged
 * with SerializedName and the snake_case key it pairs with, such as "phone_id" for phoneId.
 */
package com.zenrelor.ivoice.bean

import com.google.gson.annotations.SerializedName

/**
 * isDefault, isVirtual and isRenewal are plain Ints, not Booleans, so callers compare them against
 * 0 or 1. shelvesId is the only parameter with a default (""), so code that builds this by hand
 * may leave it out.
 */
data class BindPhoneNumberDetailBean(
        @field:SerializedName("add_time")
        var addTime: Int,
        @field:SerializedName("area_name")
        var areaName: String?,
        @field:SerializedName("end_time")
        var endTime: Int,
        @field:SerializedName("is_default")
        var isDefault: Int,//0否，1是
        @field:SerializedName("is_virtual")
        var isVirtual: Int,//0否，1是
        @field:SerializedName("iso")
        var iso: String?,
        @field:SerializedName("label")
        var label: String?,
        @field:SerializedName("label_color")
        var labelColor: String?,
        @field:SerializedName("phone")
        var phone: String?,
        @field:SerializedName("phone_id")
        var phoneId: Int,
        @field:SerializedName("goods_id")
        var goodsId: String?,
        @field:SerializedName("start_time")
        var startTime: Int,
        @field:SerializedName("is_renewal")
        var isRenewal: Int,//是否支持续期，0：不支持，1支持
        @field:SerializedName("shelves_id")
        var shelvesId: String? ="",

        )
