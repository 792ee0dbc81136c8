/*
 * Pairs an eSIM ICCID and activation code with an optional Android SubscriptionInfo that can be
 * set later.
 */
package com.zenrelor.common.bean

import android.telephony.SubscriptionInfo

data class ESimProfileInfoBean(
    val iccid: String,
    val activationCode: String,
    var subscriptionInfo: SubscriptionInfo? = null
)
