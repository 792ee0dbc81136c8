/*
 * Request body carrying a SKU id, a quantity and a day count, each defaulting to zero.
 */
package com.zenrelor.store.bean

import json.JsonFieldName

data class StoreCouponCalculateRequestBean(
    @JsonFieldName("days")
    var days: Int? = 0,
    @JsonFieldName("num")
    var num: Int? = 0,
    @JsonFieldName("sku_id")
    var skuId: Int? = 0
)
