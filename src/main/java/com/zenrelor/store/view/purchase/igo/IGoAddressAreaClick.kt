/*
 * On a TextView click, tracks the address-area click event with the add-address property map, then
 * navigates from "/store/display" to "/store/address/main". It lets
 * IGoAddAddressPostcardBuilder fill the Postcard, and the event is always tracked before
 * navigation begins.
 */
package com.zenrelor.store.view.purchase.igo

import android.widget.TextView
import com.zenrelor.common.ext.trackEvent
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import com.zenrelor.mogosdk.ext.navigateToActivity

internal object IGoAddressAreaClick : Lambda<Unit?>(1), Function1<TextView?, Unit?> {

    override fun invoke(p1: TextView?) {
        trackEvent("商城_订单确认页_iGO_邮寄地址区_点击", IGoAddAddressTrackParams)
        navigateToActivity("/store/display", IGoAddAddressPostcardBuilder, "/store/address/main")
    }
}
