/*
 * Holds the push state and handling shared by the push service and the tap activity.
 * MogoIntentService fills clientId and pushEnabled, and uploadClientId sends the id to the server.
 * handlePayload turns a JSON payload into either a home message event or an ActionUtil action.
 * initPush starts the Getui SDK.
 */
package com.zenrelor.common.push

import android.content.Context
import app.AppHolder
import app.AppInitializer
import app.appsettings.EventBusHelper
import setup.ContextSetup
import com.google.gson.JsonObject
import com.zenrelor.common.bean.PushMessageCardBean
import com.zenrelor.common.event.PushMessageAddEvent
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.SimpleApiCallback
import com.zenrelor.common.pages.scheme.ActionUtil
import com.zenrelor.common.utils.JsonHelper
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import com.igexin.sdk.PushManager
import java.util.Calendar

object PushHelper {
    //是否打开了推送服务
    var pushEnabled = false
    /**
     * Empty until the SDK reports a client id; the upload is skipped while it is blank.
     */
    var clientId: String = ""

    //上传cid
    fun uploadClientId() {
        // Returns with nothing sent before the app is ready; no retry is scheduled here.
        if (!AppInitializer.isReady())
            return
        if (clientId.isNotBlank()) {
            //回调事件转发给CallbackBuilder
            val builder = CallbackBuilder<Any?>()
            // Posts cid plus device_type "1" to v3/app/getui. Each callback stage is relayed
            // one-to-one to the local CallbackBuilder.
            HttpRequests.post(
                url = "v3/app/getui",
                params = HttpParams("cid", clientId).apply {
                    put("device_type", "1")
                },
                callback = object :
                    SimpleApiCallback<Any?>() {
                    override fun onStart() {
                        builder.onStartFunc()
                    }

                    override fun onSuccess(result: Any?) {
                        builder.onSuccessFunc(result)
                    }

                    override fun onFailure(e: ApiException) {
                        builder.onFailureFunc(e)
                    }

                    override fun onCompleted() {
                        builder.onCompletedFunc()
                    }
                }
            )
        }
    }

    //处理推送消息逻辑, 检验透传消息的有效性
    //格式: {"type": "action", params: "content"}
    fun handlePayload(context: Context, payloadStr: String, launchFromIntent: Boolean = false) {
        if (payloadStr.isBlank())
            return
        try {
            val json = JsonHelper.fromJson(payloadStr, JsonObject::class.java)
            if (json != null && json.has("type")) {
                // params must be a JSON string. An object, array or null value makes asString
                // throw, and the catch below swallows it.
                val params = if (json.has("params")) json.get("params").asString else null
                val type = json.get("type").asString
                // Example: {"type":"home_message","params":"{card json}"} parses the inner text as
                // a PushMessageCardBean, stamps it and posts a PushMessageAddEvent. A card that
                // parses to null is skipped.
                if (type == "home_message") {
                    params?.run {
                        JsonHelper.fromJson(this, PushMessageCardBean::class.java)?.run {
                            // Arrival time in whole seconds, truncated: 5,999 ms becomes 5.
                            push_time = (Calendar.getInstance().timeInMillis / 1000).toInt()
                            EventBusHelper.post(PushMessageAddEvent(this))
                        }
                    }
                } else if (launchFromIntent) {
                    // Taps that come through PushIntentActivity launch the action; live messages
                    // open it instead.
                    ActionUtil.handleAction(type, params)
                } else {
                    ActionUtil.handleAction(type, params)
                }
            }
        } catch (e: Exception) {
            // Any exception from parsing or handling is printed and swallowed, so it never reaches
            // the caller.
            e.printStackTrace()
        }
    }

    fun initPush() {
        //初始化推送SDK
        ContextSetup.setup(AppHolder.context, true)
        PushManager.getInstance().initialize(AppHolder.context, MogoPushService::class.java)
    }
}
