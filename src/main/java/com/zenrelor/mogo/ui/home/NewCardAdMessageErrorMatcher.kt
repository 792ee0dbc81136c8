/*
 * Predicate that matches list items of type AdMessageErrorEvent; it returns false for any other
 * object.
 */
package com.zenrelor.mogo.ui.home

import com.zenrelor.mogo.ui.home.event.AdMessageErrorEvent

internal object NewCardAdMessageErrorMatcher : Function1<Any, Boolean> {
    override fun invoke(it: Any) = it is AdMessageErrorEvent
}
