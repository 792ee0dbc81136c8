/*
 * Predicate that returns true only for CardMogos2DataBean instances.
 */
package com.zenrelor.mogo.ui.home

import com.zenrelor.mogo.bean.CardMogos2DataBean

internal object RecyclerCardMogos2Matcher : (Any) -> Boolean {
    override fun invoke(it: Any): Boolean = it is CardMogos2DataBean
}
