/*
 * Predicate that returns true only for TimezoneEvent instances.
 */
package com.zenrelor.mogo.ui.home

import com.zenrelor.mogo.ui.home.event.TimezoneEvent

internal object RecyclerTimezoneEventMatcher : (Any) -> Boolean {
    override fun invoke(it: Any): Boolean = it is TimezoneEvent

}
