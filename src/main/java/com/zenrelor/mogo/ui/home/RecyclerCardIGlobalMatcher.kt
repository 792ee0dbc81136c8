/*
 * Predicate that is true for any CardIGlobalDataBean and false otherwise.
 */
package com.zenrelor.mogo.ui.home

import com.zenrelor.mogo.bean.CardIGlobalDataBean

internal object RecyclerCardIGlobalMatcher : (Any) -> Boolean {

    override fun invoke(it: Any): Boolean = it is CardIGlobalDataBean

}
