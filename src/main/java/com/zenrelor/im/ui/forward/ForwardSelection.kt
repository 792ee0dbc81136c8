/*
 * Holds one app-wide list of forward destinations that changes only while observing is on; toggle
 * adds or removes a destination and posts the live list on EventBus, and turning observing off
 * clears it.
 */
package com.zenrelor.im.ui.forward

import org.greenrobot.eventbus.EventBus

object ForwardSelection {
    private var observing = false
    private var selected = arrayListOf<ForwardDest>()

    fun setObserving(observer: Boolean) {
        observing = observer
        if (!observer) {
            selected.clear()
        }
    }

    fun currentDests(): List<ForwardDest> {
        if (!observing) return arrayListOf()
        return selected
    }


    fun toggle(dest: ForwardDest) {
        if (!observing) return
        if (selected.contains(dest)) {
            selected.remove(dest)
        } else {
            selected.add(dest)
        }
        EventBus.getDefault().post(currentDests())
    }
}
