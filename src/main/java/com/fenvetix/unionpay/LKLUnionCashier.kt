/*
 * Exposes JavaScript-callable methods that start a UnionPay payment from a WebView page and send
 * results back to page functions. Each pay method parses a JSON string for tn and serverMode,
 * registers a result callback on the WebInteractive base, then starts the SDK with the current
 * context. Parse and other errors are reported to the page at once through evaluateJavascript.
 */
package com.fenvetix.unionpay

import android.os.Build
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.lifecycle.Lifecycle
import com.unionpay.UPPayAssistEx
import org.json.JSONException
import org.json.JSONObject

class LKLUnionCashier(webView: WebView, lifecycle: Lifecycle) : WebInteractive(webView, lifecycle) {

    @JavascriptInterface
    fun mobileBrand () {
        // Sends the raw manufacturer string to the page as {"data": ...} through
        // onMobileBrandQuery.
        val pm = linkedMapOf<String,Any>("data" to Build.MANUFACTURER)
        evaluateJavascript("onMobileBrandQuery",pm)
        return
    }

    @JavascriptInterface
    fun startPay(dataInfo: String) {

        val pm = linkedMapOf<String,Any>()
        try {
            val jsonObject = JSONObject(dataInfo)
            val tn = jsonObject.optString("tn","")
            // A missing tn becomes an empty string and a missing serverMode becomes "01"; neither
            // is checked before the SDK call.
            val serverMode = jsonObject.optString("serverMode","01")
            // If context is null, which the base sets on release, no payment starts and the page
            // gets no reply.
            context?.apply {
                // The callback is registered before the payment starts so that a later
                // onActivityResult reaches it; it replaces any earlier callback.
                registerActivityEventCallback (PayResultCallback(pm,this@LKLUnionCashier,"onUnionPayResult"))
                UPPayAssistEx.startPay(this,null,null,tn,serverMode)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            pm.put("status", "fail")
            pm.put("messsage", "数据格式异常")
            evaluateJavascript("onUnionPayResult", pm)
        } catch (e: Exception) {
            e.printStackTrace()
            pm.put("status", "fail")
            pm.put("messsage", "未知异常")
            evaluateJavascript("onUnionPayResult", pm)
        }
    }

    @JavascriptInterface
    fun startSEPay(dataInfo: String) {
        val pm = linkedMapOf<String,Any>()
        try {
            val dict = hashMapOf<String,Any>(
                "samsung" to "02",
                "huawei" to "04",
                "meizu" to "27",
                "le" to "30",
                "mi" to "25",
                "oppo" to "29",
                "vivo" to "33",
                "smartisan" to "32",
                "realme" to "35",
                "oneplus" to "36"
            )
            val jsonObject = JSONObject(dataInfo)
            val tn = jsonObject.optString("tn","")
            val serverMode = jsonObject.optString("serverMode","01")
            val brand = Build.MANUFACTURER.lowercase()

            // The lowercased manufacturer must match a dict key exactly; an unlisted brand gives a
            // null realBand.
            val realBand = dict[brand] as? String
            context?.apply {
                registerActivityEventCallback (SePayResultCallback(pm,this@LKLUnionCashier,"onUnionSEPayResult"))
                UPPayAssistEx.startSEPay(this,null,null,tn,serverMode,realBand)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            pm["status"] = "fail"
            pm["messsage"] = "数据格式异常"
            evaluateJavascript("onUnionSEPayResult", pm)
        } catch (e: Exception) {
            e.printStackTrace()
            pm["status"] = "fail"
            pm["messsage"] = "未知异常"
            evaluateJavascript("onUnionSEPayResult", pm)
        }
    }

    override fun onRelease() {
        UPPayAssistEx.releaseMemory()
    }

    companion object {

    }
}
