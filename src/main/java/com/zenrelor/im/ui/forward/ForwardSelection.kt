/*
 * Holds one app-wide list of forward destinations that changes only while selecting is on; select
 * adds or removes a destination and posts the live list on EventBus, and turning selecting off
 * clears it.
 */
package com.zenrelor.im.ui.forward

import org.greenrobot.eventbus.EventBus

object ForwardSelection {
    private val selected = arrayListOf<ForwardDest>()

    var selecting = false
        set(value) {
            field = value
            if (!value) {
                selected.clear()
            }
        }

    fun getSelectedDests(): List<ForwardDest> {
        if (!selecting) return arrayListOf()
        return selected
    }

    fun select(dest: ForwardDest) {
        if (!selecting) return
        if (selected.contains(dest)) {
            selected.remove(dest)
        } else {
            selected.add(dest)
        }
        EventBus.getDefault().post(getSelectedDests())
    }
}
