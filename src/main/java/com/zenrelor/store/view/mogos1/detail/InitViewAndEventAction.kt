/*
 * Writes "MOGO S" under a fixed key into the given map, replacing any earlier value.
 */
package com.zenrelor.store.view.mogos1.detail

object InitViewAndEventAction : (HashMap<String, Any>) -> Unit {

    override fun invoke(params: HashMap<String, Any>) {
        params["类型"] = "MOGO S"
    }
}
