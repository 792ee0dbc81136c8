/*
 * Refresh action for the no-network state: it logs a tracking event, then asks the device model to
 * refresh.
 */
package com.zenrelor.device.ui.detail.mogos2.fragment

import com.zenrelor.common.ext.trackEvent

internal class MogoS2MainNoNetworkRefreshAction(private val fragment: MogoS2MainFragment) : () -> Unit {
    override fun invoke() {
        trackEvent("S2_无网络_刷新_点击")
        // Nothing happens without a model, and a null imei is passed as "".
        fragment.deviceViewModelHolder?.fetchDeviceInfo(fragment.imei ?: "")
    }
}
