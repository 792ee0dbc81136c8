/*
 * Pairs a nullable, mutable account and password, each tagged with its key name.
 */
package com.zenrelor.ivoice.bean

import json.JsonFieldName

data class IVoiceVos(
    @JsonFieldName("account")
    var account: String?,
    @JsonFieldName("password")
    var password: String?
)
