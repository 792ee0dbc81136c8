/*
 * Carries seven properties, each bound to a snake_case JSON key through JsonFieldName.
 */
package com.zenrelor.ivoice.bean

import serialization.JsonFieldName

/**
 * No property has a default, so every constructor argument must be supplied; the three Int counts
 * cannot be null, while the four strings may be.
 */
data class IVoiceMainPagerBean constructor(
    @field:JsonFieldName(value = "default_number") var defaultNumber: String?,
    @field:JsonFieldName(value = "default_number_label") var defaultNumberLabel: String?,
    @field:JsonFieldName(value = "default_number_label_color") var defaultNumberLabelColor: String?,
    @field:JsonFieldName(value = "free_minutes") var freeMinutes: Int,
    @field:JsonFieldName(value = "goods_type") var goodsType: String?,
    @field:JsonFieldName(value = "sms_count") var smsCount: Int,
    @field:JsonFieldName(value = "unread_count") var unreadCount: Int,
)
