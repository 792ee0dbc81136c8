/*
 * Holds one record's six properties, each bound to a snake_case JSON key through JsonFieldName;
 * all are nullable with defaults, and endTime starts at -1 rather than 0.
 */
package com.zenrelor.ivoice.bean

import serialization.JsonFieldName

data class IVoiceFreeCallHistoryBean constructor(
    @field:JsonFieldName(value = "action") var action: String? = "",
    @field:JsonFieldName(value = "add_time") var addTime: Int? = 0,
    @field:JsonFieldName(value = "end_time") var endTime: Int? = -1,
    @field:JsonFieldName(value = "flag") var flag: Int? = 0,
    @field:JsonFieldName(value = "title") var title: String? = "",
    @field:JsonFieldName(value = "type") var type: Int? = 0,
)
