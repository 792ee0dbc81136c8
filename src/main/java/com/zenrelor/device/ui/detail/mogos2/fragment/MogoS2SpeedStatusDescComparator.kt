/*
 * Sorts MogoS2ResidualBean.Speed entries by status, highest first. A null entry counts as status
 * 0.
 */
package com.zenrelor.device.ui.detail.mogos2.fragment

import com.zenrelor.device.bean.MogoS2ResidualBean
import kotlin.comparisons.compareValues

class MogoS2SpeedStatusDescComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        // Passing b before a reverses the order, so statuses 2 and 1 sort as 2, 1.
        b as MogoS2ResidualBean.Speed?
        a as MogoS2ResidualBean.Speed?
        return compareValues(b?.status ?: 0, a?.status ?: 0)
    }
}
