/*
 * Adds a previous-page entry naming the store order page to a tracking event's parameters.
 */
package com.zenrelor.store.view.purchase

internal object OrderPagePreviousPageMap : (HashMap<String, Any>) -> Unit {
    override fun invoke(map: HashMap<String, Any>) {
        map["上一级页面"] = "商城订单页"
    }
}
