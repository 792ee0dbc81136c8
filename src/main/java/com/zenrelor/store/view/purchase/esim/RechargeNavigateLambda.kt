/*
 * Click handler that opens the top-up route and then logs a tracking event whose properties
 * RechargeTrackLambda fills.
 */
package com.zenrelor.store.view.purchase.esim

import android.widget.TextView
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.mogosdk.ext.navigateToFragmentWithActivity

object RechargeNavigateLambda : Function1<TextView, Unit> {
    override fun invoke(view: TextView) {
        navigateToFragmentWithActivity("/store/display", "/topup/frg")
        trackEvent("商城_充值iPoint页_访问", RechargeTrackLambda)
    }
}
