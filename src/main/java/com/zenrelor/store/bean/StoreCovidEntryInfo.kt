/*
 * Carries one country's entry status, its logo, institution text and update time, keyed by ISO
 * code and mapped through JsonFieldName.
 */
package com.zenrelor.store.bean

import json.JsonFieldName

/**
 * Every property is nullable with a zero or empty default, so the bean can be built with no
 * arguments.
 */
data class StoreCovidEntryInfo(
    @JsonFieldName("entry_status")
    var entryStatus: Int? = 0,
    @JsonFieldName("entry_status_logo")
    var entryStatusLogo: String? = "",
    @JsonFieldName("institution_content")
    var institutionContent: String? = "",
    @JsonFieldName("iso_code")
    var isoCode: String? = "",
    @JsonFieldName("update_time")
    var updateTime: Int? = 0
)
