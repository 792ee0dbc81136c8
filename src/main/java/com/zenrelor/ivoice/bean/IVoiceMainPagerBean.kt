/*
 * Carries seven properties, each bound to a snake_case JSON key through SerializedName.
 */
package com.zenrelor.ivoice.bean

import com.google.gson.annotations.SerializedName

/**
 * No property has a default, so every constructor argument must be supplied; the three Int counts
 * cannot be null, while the four strings may be.
 */
data class IVoiceMainPagerBean constructor(
    @field:SerializedName(value = "default_number") var defaultNumber: String?,
    @field:SerializedName(value = "default_number_label") var defaultNumberLabel: String?,
    @field:SerializedName(value = "default_number_label_color") var defaultNumberLabelColor: String?,
    @field:SerializedName(value = "free_minutes") var freeMinutes: Int,
    @field:SerializedName(value = "goods_type") var goodsType: String?,
    @field:SerializedName(value = "sms_count") var smsCount: Int,
    @field:SerializedName(value = "unread_count") var unreadCount: Int,
)
