/*
 * Predicate that matches list items of type CardMogos2DataBean; it returns false for any other
 * object.
 */
package com.zenrelor.mogo.ui.home

import com.zenrelor.mogo.bean.CardMogos2DataBean

internal object Mogos2CardMatcher : Function1<Any, Boolean> {
    override fun invoke(it: Any) = it is CardMogos2DataBean
}
