/*
 * Holds one saved payment method as five nullable strings, all defaulting to null.
 */
package com.zenrelor.common.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SavedPaymentMethodBean(
    val card_code: String? = null,
    val customer_id: String? = null,
    val payment_code: String? = null,
    val payment_logo: String? = null,
    val thpinfo: String? = null

) : Parcelable
