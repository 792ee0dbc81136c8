/*
 * Event that carries a selected exchange rate paired with an integer.
 */
package com.zenrelor.mogo.data.event

import com.zenrelor.common.db.table.ExchangeRate

data class ExchangeRateSelectedEvent(val value: Pair<ExchangeRate, Int>)
