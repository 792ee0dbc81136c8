/*
 * The order the server creates for an eSIM package purchase (v4/esim/package/order): its order
 * number and what the card payment page needs to take the payment.
 */
package com.zenrelor.store.bean

import com.google.gson.annotations.SerializedName

data class StoreESimPurchaseEntity(
    @SerializedName("order_sn") var orderSn: String? = "",
    @SerializedName("braintree_token") var braintreeToken: String? = "",
    @SerializedName("verify_url") var verifyUrl: String? = "",
)
