/*
 * On a TextView click, tracks the address-area click event with the 551 property map, then
 * navigates from "/store/display" to "/store/address/main". It lets
 * StorePurchaseIGoFragmentInitView552 fill the Postcard, and the event is always tracked before
 * navigation begins.
 */
package com.zenrelor.store.view.purchase.igo

import android.widget.TextView
import com.zenrelor.common.ext.trackEvent
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import com.zenrelor.mogosdk.ext.navigateToActivity

internal object StorePurchaseIGoFragmentInitView51 : Lambda<Unit?>(1), Function1<TextView?, Unit?> {

    override fun invoke(p1: TextView?) {
        trackEvent("商城_订单确认页_iGO_邮寄地址区_点击", StorePurchaseIGoFragmentInitView551)
        navigateToActivity("/store/display", StorePurchaseIGoFragmentInitView552, "/store/address/main")
    }
}
