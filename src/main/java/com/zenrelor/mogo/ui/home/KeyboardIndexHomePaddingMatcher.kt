/*
 * Predicate matching HomePaddingEvent items and returning false for every other type.
 */
package com.zenrelor.mogo.ui.home

import com.zenrelor.mogo.ui.home.event.HomePaddingEvent

internal object KeyboardIndexHomePaddingMatcher : (Any) -> Boolean {
    override fun invoke(it: Any): Boolean = it is HomePaddingEvent
}
