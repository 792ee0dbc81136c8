/*
 * Predicate that matches push message events whose bean content equals the captured event's; two
 * null beans or null contents also match.
 */
package com.zenrelor.mogo.ui.home

import com.zenrelor.mogo.ui.home.event.PushMessageEvent

internal class PushMessageContentMatcher(private val item: PushMessageEvent) :
    Function1<Any, Boolean> {
    override fun invoke(it: Any) =
        it is PushMessageEvent && it.bean?.content == item.bean?.content
}
