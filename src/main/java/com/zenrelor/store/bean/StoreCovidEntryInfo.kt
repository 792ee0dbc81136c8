/*
 * Carries one country's entry status, its logo, institution text and update time, keyed by ISO
 * code and mapped through SerializedName.
 */
package com.zenrelor.store.bean

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a zero or empty default, so the bean can be built with no
 * arguments.
 */
data class StoreCovidEntryInfo(
    @SerializedName("entry_status")
    var entryStatus: Int? = 0,
    @SerializedName("entry_status_logo")
    var entryStatusLogo: String? = "",
    @SerializedName("institution_content")
    var institutionContent: String? = "",
    @SerializedName("iso_code")
    var isoCode: String? = "",
    @SerializedName("update_time")
    var updateTime: Int? = 0
)
