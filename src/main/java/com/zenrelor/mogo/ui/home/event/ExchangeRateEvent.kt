package com.zenrelor.mogo.ui.home.event

import com.zenrelor.common.db.table.ExchangeRate

/**
 * 汇率更新事件
 * */
class ExchangeRateEvent(var firstExchangeRate: ExchangeRate? = null, var secondExchangeRate: ExchangeRate? = null)
