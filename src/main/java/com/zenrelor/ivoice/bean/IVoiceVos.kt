/*
 * Pairs a nullable, mutable account and password, each tagged with its key name.
 */
package com.zenrelor.ivoice.bean

import com.google.gson.annotations.SerializedName

data class IVoiceVos(
    @SerializedName("account")
    var account: String?,
    @SerializedName("password")
    var password: String?
)
