/*
 * Predicate that returns true only for CardMogos1DataBean instances.
 */
package com.zenrelor.mogo.ui.home

import com.zenrelor.mogo.bean.CardMogos1DataBean

internal object DeleteCardMogos1Matcher : (Any) -> Boolean {
    override fun invoke(it: Any): Boolean = it is CardMogos1DataBean
}
