/*
 * Adapts an exchange rate for an index bar list, using its currency name as the target.
 */
package com.zenrelor.mogo.bean

import com.zenrelor.common.db.table.ExchangeRate
import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean

data class SelectCurrencyItemBean(val value: ExchangeRate) : BaseIndexPinyinBean() {
    override fun getTarget(): String {
        // A null currency name yields an empty target.
        return value.currency_name ?: ""
    }
}
