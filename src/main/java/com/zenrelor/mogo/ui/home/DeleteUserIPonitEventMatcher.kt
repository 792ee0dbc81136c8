/*
 * Predicate matching UserIPonitEvent instances, while every other item yields false.
 */
package com.zenrelor.mogo.ui.home

import com.zenrelor.mogo.ui.home.event.UserIPonitEvent

internal object DeleteUserIPonitEventMatcher : (Any) -> Boolean {
    override fun invoke(it: Any): Boolean = it is UserIPonitEvent
}
