/*
 * Request body carrying a SKU id, a quantity and a day count, each defaulting to zero.
 */
package com.zenrelor.store.bean

import com.google.gson.annotations.SerializedName

data class StoreCouponCalculateRequestBean(
    @SerializedName("days")
    var days: Int? = 0,
    @SerializedName("num")
    var num: Int? = 0,
    @SerializedName("sku_id")
    var skuId: Int? = 0
)
