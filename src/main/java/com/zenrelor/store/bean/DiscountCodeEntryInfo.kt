/*
 * Carries the amounts of a discount-code entry, each read from its same-named JSON key and
 * defaulting to zero.
 */
package com.zenrelor.store.bean

import com.google.gson.annotations.SerializedName

data class DiscountCodeEntryInfo(
    @SerializedName("original_amount")
    var original_amount: Number?= 0,
    @SerializedName("price")
    var price: Number?= 0,
    @SerializedName("promo_discount_amount")
    var promo_discount_amount: Number?= 0,
    @SerializedName("vip_discount_amount")
    var vip_discount_amount: Number?= 0
)
