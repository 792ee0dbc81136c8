/*
 * Holds one record's six properties, each bound to a snake_case JSON key through SerializedName;
 * all are nullable with defaults, and endTime starts at -1 rather than 0.
 */
package com.zenrelor.ivoice.bean

import com.google.gson.annotations.SerializedName

data class IVoiceFreeCallHistoryBean constructor(
    @field:SerializedName(value = "action") var action: String? = "",
    @field:SerializedName(value = "add_time") var addTime: Int? = 0,
    @field:SerializedName(value = "end_time") var endTime: Int? = -1,
    @field:SerializedName(value = "flag") var flag: Int? = 0,
    @field:SerializedName(value = "title") var title: String? = "",
    @field:SerializedName(value = "type") var type: Int? = 0,
)
