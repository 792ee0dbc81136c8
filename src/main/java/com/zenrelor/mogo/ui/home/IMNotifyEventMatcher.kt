/*
 * Predicate that matches list items of type HomeIMNotifyEvent; it returns false for any other
 * object.
 */
package com.zenrelor.mogo.ui.home

import com.zenrelor.common.event.HomeIMNotifyEvent

internal object IMNotifyEventMatcher : Function1<Any, Boolean> {
    override fun invoke(it: Any) = it is HomeIMNotifyEvent
}
