/*
 * Fills the Postcard for the payment result route with item id, name, sku, coupon number,
 * quantity, page name and outcome. isSuccess is a shared reference, so "data6" gets the value it
 * holds when invoke runs, not when this object was built.
 */
package com.zenrelor.store.view.purchase.igo

import com.alibaba.android.arouter.facade.Postcard
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

internal class IGoPayResultPostcardBuilder(
    private val fragment: StorePurchaseIGoFragment,
    private val isSuccess: Ref.BooleanRef,
) : Lambda<Unit?>(1),
    Function1<Postcard?, Unit?> {

    override fun invoke(p1: Postcard?) {
        p1!!.withBoolean("showTitle", false)
        p1.withInt("data", fragment.itemId)
        p1.withString("data1", fragment.itemName)
        p1.withParcelable("data2", fragment.sku)
        p1.withString(
            "data3", StorePurchaseIGoFragment.getCouponNum(fragment).toString()
        )
        p1.withInt("data4", fragment.quantity)
        p1.withString("data5", fragment.viewModel.pageName)
        p1.withBoolean("data6", isSuccess.element)
    }
}
