/*
 * Holds a list of timezones and a pull interval, which defaults to zero.
 */
package com.zenrelor.mogo.bean

import com.zenrelor.common.db.table.Timezone

data class Timezones(
    var list: List<Timezone>,
    var pull_interval_time: Int = 0
)
