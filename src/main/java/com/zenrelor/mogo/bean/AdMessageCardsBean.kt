/*
 * Pairs a nullable list of message cards with a nullable pull interval.
 */
package com.zenrelor.mogo.bean

data class AdMessageCardsBean(
        var list: List<AdMessageCardBean>?,
        var pull_interval_time: Long?
)
