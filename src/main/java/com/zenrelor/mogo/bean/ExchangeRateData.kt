/*
 * Pairs the full and hot exchange rate lists; either may be null.
 */
package com.zenrelor.mogo.bean

import com.zenrelor.common.db.table.ExchangeRate

data class ExchangeRateData(
    var all_rate:List<ExchangeRate>?,
    var hot_rate:List<ExchangeRate>?
)
