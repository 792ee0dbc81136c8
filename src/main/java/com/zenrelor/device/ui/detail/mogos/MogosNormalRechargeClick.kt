/*
 * On click, calls navigateTo with the store and top-up paths, then logs a visit event with
 * PreviousPageTrack passed in.
 */
package com.zenrelor.device.ui.detail.mogos

import android.view.ViewGroup
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.mogosdk.ext.navigateToFragmentWithActivity


/**
 * mogos 充值
 */
object MogosNormalRechargeClick : (ViewGroup) -> Unit {
    override fun invoke(it: ViewGroup) {
        navigateToFragmentWithActivity("/store/display", "/topup/frg")
        trackEvent("商城_充值iPoint页_访问") {}
    }

}
