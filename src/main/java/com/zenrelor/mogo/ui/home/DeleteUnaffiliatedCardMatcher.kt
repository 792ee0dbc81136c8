/*
 * Predicate matching a CardMogosDataBean only when its is_affiliated field equals zero.
 */
package com.zenrelor.mogo.ui.home

import com.zenrelor.mogo.bean.CardMogosDataBean

internal object DeleteUnaffiliatedCardMatcher : (Any) -> Boolean {
    override fun invoke(it: Any): Boolean = it is CardMogosDataBean && it.is_affiliated == 0
}
