/*
 * Activity-result callback for a UnionPay payment started from a web page: reads the SDK's
 * "pay_result" extra (success, fail or cancel) and passes it, with any "result_data" extra, to the
 * page function funcName through the bridge's evaluateJavascript. A result without data counts as
 * "fail".
 */
package com.fenvetix.unionpay

import android.content.Intent

open class PayResultCallback(
    private val pm: MutableMap<String, Any>,
    private val bridge: WebInteractive,
    private val funcName: String
) : (Int?, Int?, Intent?) -> Unit {

    override fun invoke(requestCode: Int?, resultCode: Int?, data: Intent?) {
        val status = data?.getStringExtra("pay_result")?.lowercase() ?: "fail"
        pm["status"] = status
        data?.getStringExtra("result_data")?.let { pm["data"] = it }
        bridge.evaluateJavascript(funcName, pm)
    }
}
