/*
 * Carries the amounts of a discount-code entry, each read from its same-named JSON key and
 * defaulting to zero.
 */
package com.zenrelor.store.bean

import json.JsonFieldName

data class DiscountCodeEntryInfo(
    @JsonFieldName("original_amount")
    var original_amount: Number?= 0,
    @JsonFieldName("price")
    var price: Number?= 0,
    @JsonFieldName("promo_discount_amount")
    var promo_discount_amount: Number?= 0,
    @JsonFieldName("vip_discount_amount")
    var vip_discount_amount: Number?= 0
)
