/*
 * Adds a fixed type entry, "MOGO S", to a parameter map.
 */
package com.zenrelor.store.view.mogos.detail

internal object MogosDetailTypeParamAction : Function1<HashMap<String, Any>, Unit> {
    override fun invoke(hashMap: HashMap<String, Any>) {
        hashMap["类型"] = "MOGO S"
    }
}
