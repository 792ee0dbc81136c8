/*
 * Predicate that returns true only for WeatherEvent instances.
 */
package com.zenrelor.mogo.ui.home

import com.zenrelor.mogo.ui.home.event.WeatherEvent

internal object RecyclerWeatherEventMatcher : (Any) -> Boolean {
    override fun invoke(it: Any): Boolean = it is WeatherEvent
}
