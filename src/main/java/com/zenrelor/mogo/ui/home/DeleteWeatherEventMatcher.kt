/*
 * Predicate that is true for any WeatherEvent and false otherwise.
 */
package com.zenrelor.mogo.ui.home

import com.zenrelor.mogo.ui.home.event.WeatherEvent

internal object DeleteWeatherEventMatcher : (Any) -> Boolean {
    override fun invoke(it: Any): Boolean = it is WeatherEvent
}
