/*
 * Predicate that matches WeatherEvent items; it returns false for everything else.
 */
package com.zenrelor.mogo.ui.home

import com.zenrelor.mogo.ui.home.event.WeatherEvent

internal object AppHomeFragmentObservableAction4Index1 : Function1<Any, Boolean> {
    override fun invoke(it: Any) = it is WeatherEvent
}
