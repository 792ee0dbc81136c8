/*
 * Single shared callback that adds one fixed type entry to the given map.
 */
package com.zenrelor.store.view.mogos2.detail

import kotlin.jvm.internal.Lambda

internal object Mogos2DetailActivityTypeLambda : Lambda<Unit>(1), (HashMap<String, Any>) -> Unit {
    override fun invoke(it: HashMap<String, Any>) {
        it.put("类型", "MOGO S")
    }
}
