/*
 * Predicate matching HomeRequestErrorEvent instances and rejecting every other item.
 */
package com.zenrelor.mogo.ui.home

import com.zenrelor.mogo.ui.home.event.HomeRequestErrorEvent

internal object HomeRequestErrorEventMatcher : (Any) -> Boolean {
    override fun invoke(it: Any): Boolean = it is HomeRequestErrorEvent
}
