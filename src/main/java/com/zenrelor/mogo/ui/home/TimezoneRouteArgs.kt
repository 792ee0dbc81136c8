/*
 * Puts the target position and the selected timezone's id onto a route Postcard.
 */
package com.zenrelor.mogo.ui.home

import com.alibaba.android.arouter.facade.Postcard
import com.zenrelor.common.db.table.Timezone

internal class TimezoneRouteArgs(
    private val position: Int,
    private val timezone: Timezone?
) : (Postcard) -> Unit {

    override fun invoke(it: Postcard) {
        it.withInt("target", position)
        // A null timezone sends selected_id as 0.
        it.withLong("selected_id", timezone?.id ?: 0)
    }
}
