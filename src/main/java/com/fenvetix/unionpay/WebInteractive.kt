/*
 * Base for WebView JavaScript bridges that holds the view's context, one replaceable
 * activity-result callback and a main-thread handler for calling page functions. On ON_DESTROY a
 * lifecycle observer first calls the subclass's onRelease, then clears the callback and context
 * and drops pending posts.
 */
package com.fenvetix.unionpay

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import org.json.JSONObject

abstract class WebInteractive(val webView: WebView, val lifecycle: Lifecycle) :ActivityEventCallback{

    private var activityEventCallback: ((requestCode: Int?,resultCode:Int?, data: Intent?) -> Unit)? = null

    var context: Context? = webView.context

    val handler = Handler(Looper.getMainLooper())

    init {
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    lifecycle.removeObserver(this)
                    releaseResource()
                }
            }
        })
    }

    private fun releaseResource() {
        onRelease()
        activityEventCallback = null
        context = null
        // Drops queued evaluateJavascript posts so none run after destruction.
        handler.removeCallbacksAndMessages(null)
    }


    abstract fun onRelease()

    fun registerActivityEventCallback(activityEventCallback: (requestCode: Int?,resultCode:Int?, data: Intent?) -> Unit) {
        this.activityEventCallback = activityEventCallback
    }


    fun evaluateJavascript(funcName: String, data: Map<String, Any?>) {

        // Posted to the main looper because JavascriptInterface methods run off the UI thread. For
        // example, funcName f with {status=fail} runs javascript:f({"status":"fail"}).
        handler.post {
            val param = "javascript:$funcName(${JSONObject(data)})"
            webView.evaluateJavascript(param, null)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the latest registered callback gets the result; with none set, the result is
        // ignored.
        activityEventCallback?.invoke(requestCode, resultCode,data)
    }
}
