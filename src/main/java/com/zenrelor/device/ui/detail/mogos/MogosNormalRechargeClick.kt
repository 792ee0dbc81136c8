/*
 * On click, calls navigateTo with the store and top-up paths, then logs a visit event with
 * PreviousPageTrack passed in.
 */
package com.zenrelor.device.ui.detail.mogos

import android.view.ViewGroup

import com.zenrelor.common.ext.trackEventWith
import com.zenrelor.mogosdk.ext.navigateTo

/**
 * mogos 充值
 */
object MogosNormalRechargeClick : (ViewGroup) -> Unit {
    override fun invoke(it: ViewGroup) {
        navigateTo("/store/display", "/topup/frg")
        "商城_充值iPoint页_访问".trackEventWith(PreviousPageTrack)
    }

}
