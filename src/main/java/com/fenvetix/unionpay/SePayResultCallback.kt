/*
 * Activity-result callback for a UnionPay SE (phone wallet) payment; the SDK answers in the same
 * "pay_result" extra as a card payment, so it reports the same way to the page function funcName.
 */
package com.fenvetix.unionpay

class SePayResultCallback(pm: MutableMap<String, Any>, bridge: WebInteractive, funcName: String) :
    PayResultCallback(pm, bridge, funcName)
