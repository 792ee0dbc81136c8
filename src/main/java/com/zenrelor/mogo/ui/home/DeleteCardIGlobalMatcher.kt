/*
 * Predicate that returns true only for CardIGlobalDataBean instances.
 */
package com.zenrelor.mogo.ui.home

import com.zenrelor.mogo.bean.CardIGlobalDataBean

internal object DeleteCardIGlobalMatcher : (Any) -> Boolean {

    override fun invoke(it: Any): Boolean = it is CardIGlobalDataBean

}
