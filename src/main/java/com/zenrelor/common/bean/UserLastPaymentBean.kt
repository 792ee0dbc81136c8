/*
 * Carries the last payment code and logo, read from the JSON keys payment_code and payment_logo.
 */
package com.zenrelor.common.bean

import serialization.JsonFieldName

data class UserLastPaymentBean(
    @field:JsonFieldName("payment_code")
    var paymentCode: String? = "",
    @field:JsonFieldName("payment_logo")
    var paymentLogo: String? = ""
)
