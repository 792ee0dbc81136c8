/*
 * Predicate that returns true only for UserIPonitEvent instances.
 */
package com.zenrelor.mogo.ui.home

import com.zenrelor.mogo.ui.home.event.UserIPonitEvent

internal object RecyclerUserIPonitEventMatcher : (Any) -> Boolean {
    override fun invoke(it: Any): Boolean = it is UserIPonitEvent
}
