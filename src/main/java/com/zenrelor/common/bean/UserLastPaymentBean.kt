/*
 * Carries the last payment code and logo, read from the JSON keys payment_code and payment_logo.
 */
package com.zenrelor.common.bean

import com.google.gson.annotations.SerializedName

data class UserLastPaymentBean(
    @field:SerializedName("payment_code")
    var paymentCode: String? = "",
    @field:SerializedName("payment_logo")
    var paymentLogo: String? = ""
)
