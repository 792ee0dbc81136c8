/*
 * Bridges Flutter HTTP calls to IFreeHttp over the method channel "plugin.flutter.mogos.app/http".
 * The call's "url" and "params" arguments become HttpParams, and the method name picks GET or
 * POST. The answer goes back to Dart through MethodChannel.Result: the body's toString on success,
 * or the ApiException code and message as an error. Each request is registered with addDisposable,
 * and all of them are cleared when the plugin detaches from its activity.
 */
package com.zenrelor.common.flutter.plugins

import com.google.gson.JsonElement
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.SimpleApiCallback
import com.zenrelor.http.IFreeHttp
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import com.zenrelor.mogosdk.delegates.rx.RxAutoDisposable
import com.zenrelor.mogosdk.delegates.rx.RxAutoDisposableImpl
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class MogoHttpPlugin : FlutterPlugin, MethodChannel.MethodCallHandler,
    ActivityAware, RxAutoDisposable by RxAutoDisposableImpl() {

    /**
     * Null until the plugin is attached to an engine, and null again after it detaches. The
     * handler is removed before the reference is dropped.
     */
    private var methodChannel: MethodChannel? = null

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        methodChannel =
            MethodChannel(
                flutterPluginBinding.binaryMessenger,
                "plugin.flutter.mogos.app/http"
            ).apply {
                setMethodCallHandler(this@MogoHttpPlugin)
            }
    }

    override fun onDetachedFromEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        methodChannel?.apply {
            setMethodCallHandler(null)
        }
        methodChannel = null
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        val url = call.argument<String>("url")
        // Keys and values of any type are stringified below, e.g. {page: 2} becomes the param
        // "page" = "2". A missing map adds no params.
        val paramMap = call.argument<Map<Any, Any>>("params")
        if (url.isNullOrBlank()) {
            result.error("invalid_argument", "url is missing or blank", null)
            return
        }
        val params = HttpParams()
        paramMap?.forEach {
            params.put(it.key.toString(), it.value.toString())
        }
        // Method names other than "get" and "post" match no branch, and no request is made.
        when (call.method) {
            "get" -> {
                val request = IFreeHttp.get(url).params(params)
                // The builder holds the handlers that reply to Dart. The anonymous
                // SimpleApiCallback only forwards each network event to it, and a null body is
                // sent to Dart as null.
                val builder = CallbackBuilder<JsonElement?>()
                builder.onSuccess {
                    result.success(it?.toString())
                }
                builder.onFailure {
                    result.error(it.code, it.message, null)
                }
                builder.onCompleted { }
                // addDisposable ties this request to the plugin, so clearAllDisposable in
                // onDetachedFromActivity can dispose of it.
                request.execute(object : SimpleApiCallback<JsonElement?>() {
                    override fun onCompleted() {
                        builder.onCompletedFunc()
                    }

                    override fun onFailure(e: ApiException) {
                        builder.onFailureFunc(e)
                    }

                    override fun onStart() {
                        builder.onStartFunc()
                    }

                    override fun onSuccess(result: JsonElement?) {
                        builder.onSuccessFunc(result)
                    }
                }).autoDispose()
            }
            "post" -> {
                val request = IFreeHttp.post(url).params(params)
                // Follows the same flow as the GET branch; only the request builder differs.
                val builder = CallbackBuilder<JsonElement?>()
                builder.onSuccess {
                    result.success(it?.toString())
                }
                builder.onFailure {
                    result.error(it.code, it.message, null)
                }
                builder.onCompleted { }
                request.execute(object : SimpleApiCallback<JsonElement?>() {
                    override fun onCompleted() {
                        builder.onCompletedFunc()
                    }

                    override fun onFailure(e: ApiException) {
                        builder.onFailureFunc(e)
                    }

                    override fun onStart() {
                        builder.onStartFunc()
                    }

                    override fun onSuccess(result: JsonElement?) {
                        builder.onSuccessFunc(result)
                    }
                }).autoDispose()
            }
        }
    }

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
    }

    override fun onDetachedFromActivity() {
        // Disposes of every request registered with addDisposable. The configuration-change detach
        // below is empty, so requests are not cleared on a rotation.
        clearAllDisposable()
    }

    override fun onDetachedFromActivityForConfigChanges() {
    }

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
    }

    internal companion object

}
