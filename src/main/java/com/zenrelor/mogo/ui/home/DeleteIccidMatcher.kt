/*
 * Predicate that matches only a CardMogosDataBean whose iccid equals the iccId given at
 * construction.
 */
package com.zenrelor.mogo.ui.home

import com.zenrelor.mogo.bean.CardMogosDataBean

internal class DeleteIccidMatcher(private val iccId: String?) : (Any) -> Boolean {
    override fun invoke(it: Any): Boolean = it is CardMogosDataBean && it.iccid == iccId
}
