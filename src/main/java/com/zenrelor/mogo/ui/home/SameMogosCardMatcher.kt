/*
 * Predicate that matches card data whose is_affiliated flag and iccid both equal the captured
 * item's.
 */
package com.zenrelor.mogo.ui.home

import com.zenrelor.mogo.bean.CardMogosDataBean

internal class SameMogosCardMatcher(private val item: CardMogosDataBean) :
    Function1<Any, Boolean> {
    override fun invoke(it: Any) =
        it is CardMogosDataBean && it.is_affiliated == item.is_affiliated && it.iccid == item.iccid
}
