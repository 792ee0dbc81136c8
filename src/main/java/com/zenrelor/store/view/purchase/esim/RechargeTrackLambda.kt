/*
 * Puts one fixed key and value into a tracking event's property map.
 */
package com.zenrelor.store.view.purchase.esim

object RechargeTrackLambda : Function1<HashMap<String, Any>, Unit> {
    override fun invoke(it: HashMap<String, Any>) {
        it["上一级页面"] = "商城订单页"
    }
}
