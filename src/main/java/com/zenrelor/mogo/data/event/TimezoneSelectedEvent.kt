/*
 * Event that carries a selected timezone paired with an integer.
 */
package com.zenrelor.mogo.data.event

import com.zenrelor.common.db.table.Timezone

data class TimezoneSelectedEvent(val value: Pair<Timezone, Int>)
