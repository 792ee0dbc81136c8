/*
 * Adds the network-state entry to a map, choosing the label by whether the device view model reports Connected.
 */
package com.zenrelor.device.ui.detail.mogos2.fragment

import com.zenrelor.device.bean.MogoS2ConnectStatus

internal class MogoS2MainNetStatusTrackParams(private val fragment: MogoS2MainFragment) : (HashMap<String, Any?>) -> Unit {
    override fun invoke(it: HashMap<String, Any?>) {
        it += "网络状态" to (if (fragment.deviceViewModelHolder?.connectStatusLiveData?.value !is MogoS2ConnectStatus.Connected) "未连接" else "已连接")
    }
}
