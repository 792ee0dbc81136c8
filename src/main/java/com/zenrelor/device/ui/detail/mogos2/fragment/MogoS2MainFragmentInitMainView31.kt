/*
 * Adds the network-state entry to a map, choosing the label by whether connectInfo is null.
 */
package com.zenrelor.device.ui.detail.mogos2.fragment

internal class MogoS2MainFragmentInitMainView31(private val fragment: MogoS2MainFragment) : (HashMap<String, Any?>) -> Unit {
    override fun invoke(it: HashMap<String, Any?>) {
        it += "网络状态" to (if (fragment.connectInfo == null) "未连接" else "已连接")
    }
}
