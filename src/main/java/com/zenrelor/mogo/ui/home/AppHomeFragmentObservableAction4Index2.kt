/*
 * Predicate that matches WeatherEvent items; it returns false for all other objects.
 */
package com.zenrelor.mogo.ui.home

import com.zenrelor.mogo.ui.home.event.WeatherEvent

internal object AppHomeFragmentObservableAction4Index2 : Function1<Any, Boolean> {
    override fun invoke(it: Any) = it is WeatherEvent
}
