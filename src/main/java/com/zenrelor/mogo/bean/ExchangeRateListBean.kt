/*
 * Wraps exchange rate data with a pull interval that defaults to 0 when not given.
 */
package com.zenrelor.mogo.bean

data class ExchangeRateListBean(
    var list: ExchangeRateData?,
    var pull_interval_time:Int = 0
)
