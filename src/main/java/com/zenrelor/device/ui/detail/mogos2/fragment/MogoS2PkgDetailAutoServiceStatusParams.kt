/*
 * Adds one status entry to a tracking-event parameter map, replacing any earlier value under that
 * key.
 */
package com.zenrelor.device.ui.detail.mogos2.fragment

import java.util.HashMap

object MogoS2PkgDetailAutoServiceStatusParams : (HashMap<String, Any>) -> Unit {
    override fun invoke(hashMap: HashMap<String, Any>) {
        hashMap.put("状态", "未开通")
    }
}
