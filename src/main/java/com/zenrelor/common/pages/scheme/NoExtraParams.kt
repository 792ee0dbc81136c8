/*
 * Leaves the given map unchanged, and invoking it adds no entries.
 */
package com.zenrelor.common.pages.scheme

import java.util.HashMap

internal object NoExtraParams : (HashMap<String, Any>) -> Unit {
    override fun invoke(it: HashMap<String, Any>) {
    }
}
