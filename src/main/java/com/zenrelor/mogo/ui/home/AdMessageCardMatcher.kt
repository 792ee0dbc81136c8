/*
 * Predicate that matches AdMessageCardBean items; it returns false for any other object.
 */
package com.zenrelor.mogo.ui.home

import com.zenrelor.mogo.bean.AdMessageCardBean

internal object AdMessageCardMatcher : Function1<Any, Boolean> {
    override fun invoke(it: Any) = it is AdMessageCardBean
}
