/*
 * Tap action for a text view that navigates from the store display route to the top-up route, then
 * records a visit event tagged with the previous page.
 */
package com.zenrelor.store.view.purchase

import android.widget.TextView

import com.zenrelor.common.ext.trackEvent
import com.zenrelor.mogosdk.ext.navigateToFragmentWithActivity

internal object TopUpClick : (TextView) -> Unit {
    override fun invoke(it: TextView) {
        // Opens the top-up page
        navigateToFragmentWithActivity("/store/display", "/topup/frg", withExtAction = TopUpReturnRouter)
        trackEvent("商城_充值iPoint页_访问", OrderPagePreviousPageMap)
    }
}
