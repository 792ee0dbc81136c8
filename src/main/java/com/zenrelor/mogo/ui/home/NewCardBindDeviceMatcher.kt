/*
 * Predicate that matches list items of type BindDeviceEvent; it returns false for every other
 * object.
 */
package com.zenrelor.mogo.ui.home

import com.zenrelor.mogo.ui.home.event.BindDeviceEvent

internal object NewCardBindDeviceMatcher : Function1<Any, Boolean> {
    override fun invoke(it: Any) = it is BindDeviceEvent
}
