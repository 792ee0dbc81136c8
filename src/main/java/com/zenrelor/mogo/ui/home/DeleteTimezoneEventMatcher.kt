/*
 * Predicate that is true for any TimezoneEvent and false otherwise.
 */
package com.zenrelor.mogo.ui.home

import com.zenrelor.mogo.ui.home.event.TimezoneEvent

internal object DeleteTimezoneEventMatcher : (Any) -> Boolean {
    override fun invoke(it: Any): Boolean = it is TimezoneEvent

}
