/*
 * Puts the selected exchange rate's id and the target position onto a route Postcard.
 */
package com.zenrelor.mogo.ui.home

import com.alibaba.android.arouter.facade.Postcard
import com.zenrelor.common.db.table.ExchangeRate

internal class ExchangeRateRouteArgs(
    private val rate: ExchangeRate?,
    private val position: Int
) : (Postcard) -> Unit {

    override fun invoke(it: Postcard) {
        // A null rate sends selected_id as 0.
        it.withLong("selected_id", rate?.id ?: 0)
        it.withInt("target", position)
    }
}
