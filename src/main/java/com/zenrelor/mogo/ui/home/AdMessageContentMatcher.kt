/*
 * Predicate matching any AdMessageCardBean whose content equals that of the item given at
 * construction.
 */
package com.zenrelor.mogo.ui.home

import com.zenrelor.mogo.bean.AdMessageCardBean

internal class AdMessageContentMatcher(private val item: AdMessageCardBean) : (Any) -> Boolean {
    override fun invoke(it: Any): Boolean{
        return it is AdMessageCardBean && it.content == item.content
    }
}
