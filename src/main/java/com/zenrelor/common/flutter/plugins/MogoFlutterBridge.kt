/*
 * Bridges a Flutter app to native Android services over one method channel: Dart sends a named
 * call with a map of arguments, and onMethodCall routes it to user data, location, key-value
 * cache, crash reporting, images, QR codes, routing, payments, eSIM, sharing, analytics or generic
 * actions, then replies through the Result it was given. The Flutter engine drives the lifecycle.
 * onAttachedToEngine must run before any call arrives, and the ActivityAware callbacks keep a weak
 * reference to the current Activity, which UI-bound handlers read at call time. Handlers that need
 * a FragmentManager fall back to the top of activityStack, or to a launched AppTranslateActivity
 * when the context is not a FragmentActivity. sendEvent uses the same channel in the other
 * direction, pushing native events to Dart.
 */
package com.zenrelor.common.flutter.plugins

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.fragment.app.FragmentActivity
import com.zenrelor.common.event.MemberBuySuccessEvent
import com.zenrelor.common.event.MogosRenewalSuccessEvent
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.SimpleApiCallback
import com.zenrelor.common.model.LoginManager
import com.zenrelor.common.model.UserManager
import com.zenrelor.common.pages.activity.AppTranslateActivity
import com.zenrelor.common.pages.scheme.ActionUtil
import com.zenrelor.common.router.service.IStoreProvider
import com.zenrelor.common.utils.JsonHelper
import com.zenrelor.common.utils.LocationHelper
import com.zenrelor.common.utils.PhoneNumberUtils
import com.zenrelor.common.utils.ShareHelperCommon
import com.zenrelor.http.exception.ApiException
import com.zenrelor.mogosdk.util.statusbar.BarUtil
import com.tencent.bugly.crashreport.CrashReport
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result
import java.io.ByteArrayOutputStream
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.AppHolder
import app.appsettings.EventBusHelper
import app.appsettings.MmkvStore
import app.screen.DeviceInfo
import app.image.QrCodeUtils
import app.language.LanguageHelper
import logging.Logger
import router.UrlRouter
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.mogosdk.ext.mActivityList
import com.zenrelor.mogosdk.ext.navigateToService

/**
 * Acts as plugin, call handler and activity listener in one object, so the instance that answers
 * Dart calls is the one that knows which Activity those calls should target.
 */
class MogoFlutterBridge : FlutterPlugin, MethodCallHandler, ActivityAware {
    
    /**
     * Set in onAttachedToEngine and cleared in onDetachedFromEngine or dispose; while it is null,
     * sendEvent does nothing and no Dart calls reach this handler.
     */
    private var channel: MethodChannel? = null
    
    /**
     * 当前绑定的Activity的弱引用
     */
    private var activityRef: WeakReference<Activity>? = null


    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // The channel name must match the one the Dart side opens exactly, or calls from Flutter
        // never reach onMethodCall.
        channel = MethodChannel(binding.binaryMessenger, "plugin.flutter.mogos.app/mogo-bridge")
        channel?.setMethodCallHandler(this)

    }

    /**
     * Dispatches on call.method, and each branch reads its own arguments by key. Some branches
     * reply at once, while others reply later from an async callback, so result may be used well
     * after this method returns. A Flutter Result can be answered only once.
     */
    override fun onMethodCall(call: MethodCall, result: Result) {
        when (call.method) {
            "get_user_info" -> {
                // When getUserInfo returns null the map stays empty, so Dart receives an empty map
                // rather than an error for a logged-out state.
                val data = HashMap<String, Any>()
                UserManager.getUserInfoBean()?.let { user ->
                    data["nickname"] = user.nickname.orEmpty()
                    data["ipoints"] = user.ipoints
                    // Missing member_info yields member_status -1 and level 0, so both keys are
                    // always present when a user exists.
                    data["member_status"] = user.member_info?.member_status ?: -1
                    data["level"] = user.member_info?.level ?: 0
                }
                result.success(data)
            }

            "get_lat_lon" -> {
                // Replies asynchronously. The callback removes itself from LocationHelper on both
                // success and error, so it is dropped after its first outcome.
                LocationHelper.addCallback(object : LocationHelper.LocationCallback {
                    override fun onFinish() {
                        val data = HashMap<String, Any>()
                        data["lat"] = LocationHelper.latitude
                        data["lon"] = LocationHelper.longitude
                        // Unlike get_user_info, this replies with a JSON string of lat and lon,
                        // not a map, so Dart has to decode it.
                        result.success(JsonHelper.toJson(data))
                        LocationHelper.removeCallback(this)
                    }

                    override fun onError(errorCode: Int, errorMessage: String?) {
                        LocationHelper.removeCallback(this)
                        result.error(errorCode.toString(), errorMessage, null)
                    }
                })
            }

            "light_bar" -> {
                // Both bar checks reply false when no Activity is bound or the weak reference has
                // been cleared.
                result.success(activityRef?.get()?.let { BarUtil.setStatusBarLightIcons(it) } ?: false)
            }

            "dark_bar" -> {
                result.success(activityRef?.get()?.let { BarUtil.setStatusBarDarkIcons(it) } ?: false)
            }

            "read_cache" -> {
                val key = call.argument<String?>("cache_key")
                val isUserCache = call.argument<Boolean?>("is_user_cache") ?: false
                // A missing or blank cache_key gets an error reply; is_user_cache defaults to
                // false, which selects the non-user store.
                if (!key.isNullOrBlank()) {
                    val value = MmkvStore.getString(key, isUser = isUserCache)
                    result.success(value)
                } else {
                    result.error("key is blank", "key is blank", null)
                }
            }

            "write_cache" -> {
                val key = call.argument<String?>("cache_key")
                val value = call.argument<String?>("cache_value")
                val isUserCache = call.argument<Boolean?>("is_user_cache") ?: false
                // Both key and value must be non-blank, so an empty string cannot be written
                // through this channel and gets an error reply instead.
                if (!key.isNullOrBlank() && !value.isNullOrBlank()) {
                    MmkvStore.putString(key, value, isUserCache)
                    result.success(true)
                } else {
                    result.error("key or value is blank", "key or value is blank", null)
                }
            }

            "upload_exception" -> {
                // Forwards a Dart-side error to CrashReport with the constant 4 as the first
                // argument; absent type, message or detail arguments pass through as null.
                CrashReport.postException(
                    4,
                    call.argument<String?>("crash_type"),
                    call.argument<String?>("crash_message"),
                    call.argument<String?>("crash_detail"),
                    null
                )
            }

            "get_native_image" -> {
                // Starts on Main so that result is answered on the platform thread, while the
                // resource lookup and PNG encoding run on IO.
                GlobalScope.launch(Dispatchers.Main) {
                    val imageArg = call.argument<String?>("image_name")
                    val imageBytes = withContext(Dispatchers.IO) {
                        // A missing or undecodable image becomes an empty byte array, so Dart
                        // always gets bytes and never an error.
                        loadImageBytes(imageArg) ?: ByteArray(0)
                    }
                    result.success(imageBytes)
                }
            }

            "get_qr_code" -> {
                // QrCodeUtils is given the bound Activity as its context; with no Activity the
                // reply is null rather than an error.
                val context = activityRef?.get()
                if (context != null) {
                    val content = call.argument("qr_content") as String?
                    val bitmap = QrCodeUtils.createQrCode(context, content)
                    val stream = ByteArrayOutputStream()
                    // PNG is lossless, so the quality value 100 has no effect. The bytes are
                    // copied out before recycle frees the bitmap's pixels.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                    val bytes = stream.toByteArray()
                    bitmap.recycle()
                    result.success(bytes)
                } else {
                    result.success(null)
                }
            }
            
            "open_link" -> {
                // link_type defaults to 0, and the Activity, which may be null, goes to UrlRouter
                // unchanged.
                val type = call.argument<Int?>("link_type") ?: 0
                val link = call.argument<String?>("link_path")
                if (!link.isNullOrBlank()) {
                    UrlRouter.openUrl(link, activityRef?.get(), type)
                }
            }
            
            "member_success_callback" -> {
                // Handlers are registered on CallbackBuilder first, then the SimpleApiCallback
                // forwards each stage of the user-info refresh to it. MemberBuySuccessEvent is
                // posted only after a successful refresh, right after replying true.
                val builder = CallbackBuilder<Any?>()
                builder.onSuccess {
                    result.success(true)
                    EventBusHelper.post(MemberBuySuccessEvent())
                }
                builder.onFailure {
                    result.success(false)
                }
                UserManager.requestUserInfo(object : SimpleApiCallback<Any?>() {
                    override fun onStart() {
                        builder.onStartFunc()
                    }

                    override fun onSuccess(obt: Any?) {
                        builder.onSuccessFunc(obt)
                    }

                    override fun onFailure(e: ApiException) {
                        builder.onFailureFunc(e)
                    }

                    override fun onCompleted() {
                        builder.onCompletedFunc()
                    }
                })
            }

            "renew_success_callback" -> {
                // Follows the same refresh-then-reply flow as member_success_callback, but posts
                // MogosRenewalSuccessEvent on success.
                val builder = CallbackBuilder<Any?>()
                builder.onSuccess {
                    result.success(true)
                    EventBusHelper.post(MogosRenewalSuccessEvent())
                }
                builder.onFailure {
                    result.success(false)
                }
                UserManager.requestUserInfo(object : SimpleApiCallback<Any?>() {
                    override fun onStart() {
                        builder.onStartFunc()
                    }

                    override fun onSuccess(obt: Any?) {
                        builder.onSuccessFunc(obt)
                    }

                    override fun onFailure(e: ApiException) {
                        builder.onFailureFunc(e)
                    }

                    override fun onCompleted() {
                        builder.onCompletedFunc()
                    }
                })
            }

            "__mogo_log_ga_event__" -> {
                val name = call.argument<String?>("event_name")
                // Dart map keys may have any type, so they are turned into strings: an int key 1
                // becomes "1". Values pass through unchanged.
                val params = call.argument<Map<Any?, Any?>?>("event_params")
                    ?.mapKeys { it.key.toString() }
                // Nothing is logged for a blank name, and an empty params map adds nothing to the
                // event bundle.
                if (!name.isNullOrBlank()) {
                    trackEvent(name) {
                        params?.let { eventParams ->
                            if (eventParams.isNotEmpty()) it.putAll(eventParams as Map<String, Any>)
                        }
                    }
                }
            }

            "__mogo_log_event__" -> {
                val name = call.argument<String?>("event_name")
                val params = call.argument<Map<Any?, Any?>?>("event_params")
                    ?.mapKeys { it.key.toString() }
                if (!name.isNullOrBlank()) {
                    trackEvent(name) {
                        params?.let { eventParams ->
                            if (eventParams.isNotEmpty()) it.putAll(eventParams as Map<String, Any>)
                        }
                    }
                }
            }
            
            "current_locale" -> {
                // Only the language part of the target locale is sent, lower-cased; a zh_CN locale
                // yields "zh".
                result.success(
                    LanguageHelper.currentLocale().language.lowercase()
                )
            }
            
            "is_user_login" -> {
                result.success(LoginManager.isLoggedIn())
            }
            "esim_status" -> {
                // Opens one of two routes depending on whether the device supports eSIM, using the
                // application context rather than the bound Activity.
                val isSupport = DeviceInfo.isSupportESIM(AppHolder.context)
                if (isSupport) {
                    UrlRouter.openFlutter(
                        AppHolder.context,
                        "esim_select"
                    )
                } else {
                    UrlRouter.openFlutter(
                        AppHolder.context,
                        "esim_not_support_page"
                    )
                }
            }
            "formatting_phone_number" -> {
                // A missing number becomes the empty string, while iso may stay null; both go
                // straight to PhoneNumberUtils.formatNumber.
                val number = call.argument<String?>("number") ?: ""
                val iso = call.argument<String?>("iso")
                result.success(PhoneNumberUtils.formatNumber(number, iso))
            }
            "card_renew_pay" -> {
                // Uses the bound Activity if present, and otherwise the last entry of
                // activityStack.
                val context = activityRef?.get() ?: mActivityList.last() as Activity
                val orderSn = call.argument<String>("order_sn")
                val token = call.argument<String>("braintree_token") ?: ""
                // amount arrives as an Int and is only widened to Double with no scaling: 1999
                // becomes 1999.0.
                val amount = call.argument<Int>("amount")?.toDouble()
                val paymentMethod = call.argument<List<HashMap<String, String>>>("payment_method")
                val verifyUrl = call.argument<String>("verify_url")

                // The token may be missing and defaults to empty, but the order number, amount,
                // payment methods and verify URL are all required before pay is called.
                if (
                    orderSn.isNullOrBlank() || amount == null || paymentMethod == null || verifyUrl == null
                ) {
                    result.error(
                        "There is a null value in the parameter",
                        "There is a null value in the parameter",
                        null
                    )
                } else {
                    // pay needs a FragmentManager. When the context is not a FragmentActivity,
                    // AppTranslateActivity is launched and pay runs inside it instead.
                    if (context is FragmentActivity) {
                        // The last argument, 11, is the only input that differs from member_pay,
                        // which passes 7 to the same service.
                        navigateToService<IStoreProvider>("/store/service/main")?.pay(
                            context.supportFragmentManager,
                            orderSn,
                            amount,
                            token,
                            paymentMethod,
                            verifyUrl,
                            11
                        ) {
                            result.success(it)
                        }
                    } else {
                        AppTranslateActivity.start(context) { activity ->
                            navigateToService<IStoreProvider>("/store/service/main")?.pay(
                                activity.supportFragmentManager,
                                orderSn,
                                amount,
                                token,
                                paymentMethod,
                                verifyUrl,
                                11
                            ) {
                                // The helper activity is finished before the reply, so control
                                // returns to the Flutter screen as the result arrives.
                                activity.finish()
                                result.success(it)
                            }
                        }
                    }

                }
            }
            "member_pay" -> {
                // Same flow as card_renew_pay, including the activity fallback and argument
                // checks; only the value passed last to pay differs.
                val context = activityRef?.get() ?: mActivityList.last() as Activity
                val orderSn = call.argument<String>("order_sn")
                val token = call.argument<String>("braintree_token") ?: ""
                val amount = call.argument<Int>("amount")?.toDouble()
                val paymentMethod = call.argument<List<HashMap<String, String>>>("payment_method")
                val verifyUrl = call.argument<String>("verify_url")

                if (
                    orderSn.isNullOrBlank() || amount == null || paymentMethod == null || verifyUrl == null
                ) {
                    result.error(
                        "There is a null value in the parameter",
                        "There is a null value in the parameter",
                        null
                    )
                } else {
                    if (context is FragmentActivity) {
                        navigateToService<IStoreProvider>("/store/service/main")?.pay(
                            context.supportFragmentManager,
                            orderSn,
                            amount,
                            token,
                            paymentMethod,
                            verifyUrl,
                            7
                        ) {
                            result.success(it)
                        }
                    } else {
                        AppTranslateActivity.start(context) { activity ->
                            navigateToService<IStoreProvider>("/store/service/main")?.pay(
                                activity.supportFragmentManager,
                                orderSn,
                                amount,
                                token,
                                paymentMethod,
                                verifyUrl,
                                7
                            ) {
                                activity.finish()
                                result.success(it)
                            }
                        }
                    }

                }
            }
            "install_esim" -> {
                // Missing activation code, confirmation code or order number default to empty
                // strings. The boolean outcome goes to Dart as the string "1" or "0".
                val code = call.argument<String?>("activation_code") ?: ""
                val confirmationCode = call.argument<String?>("confirmation_code") ?: ""
                val orderSn = call.argument<String?>("order_sn") ?: ""
                navigateToService<IStoreProvider>("/store/service/main")?.installEsim(
                    activityRef?.get(),
                    code,
                    confirmationCode,
                    orderSn
                ) {
                    result.success(if (it) "1" else "0")
                }
            }
            "modify_esim_note" -> {
                // Has the same FragmentManager requirement as the pay flows. Here the reply is
                // sent before the helper activity is finished.
                val context = activityRef?.get() ?: mActivityList.last() as Activity
                val lastNote = call.argument<String?>("last_note") ?: ""

                if (context is FragmentActivity) {
                    navigateToService<IStoreProvider>("/store/service/main")?.modifyNote(
                        context.supportFragmentManager,
                        lastNote
                    ) {
                        result.success(it)
                    }
                } else {
                    AppTranslateActivity.start(context) { activity ->
                        navigateToService<IStoreProvider>("/store/service/main")?.modifyNote(
                            activity.supportFragmentManager,
                            lastNote,
                        ) {
                            result.success(it)
                            activity.finish()
                        }
                    }
                }
            }
            "activate_esim_package" -> {
                // event and set_expiration_time arrive as strings and are parsed to Int, with
                // defaults "-1" and "0".
                val eventIdStr = call.argument<String?>("event") ?: "-1"
                val eventId = eventIdStr.toInt()
                val timeStr = call.argument<String?>("set_expiration_time") ?: "0"
                // A blank expiration string maps to 0: "" gives 0, and "30" gives 30.
                val time = if (timeStr.isNotBlank()) timeStr.toInt() else 0
                val orderSn = call.argument<String?>("order_sn") ?: ""
                navigateToService<IStoreProvider>("/store/service/main")?.activateEsimPackage(
                    activityRef?.get(),
                    eventId,
                    time,
                    orderSn
                ) {
                    result.success(it)
                }
            }

            "modify_activate_esim_time" -> {
                // old_time arrives as a string and is parsed, so "15" gives 15, with "0" used when
                // it is absent. The service's answer is sent back as a string.
                val timeStr = call.argument<String?>("old_time") ?: "0"
                val time = if (timeStr.isNotBlank()) timeStr.toInt() else 0
                navigateToService<IStoreProvider>("/store/service/main")?.modifyActivateTime(
                    activityRef?.get(),
                    time
                ) {
                    result.success(it.toString())
                }
            }

            "chanel_share" -> {
                // Needs a bound Activity as the share context.
                val context = activityRef?.get() ?: return result.error("no activity", "no activity", null)
                // This local val shadows the channel field inside this branch; it holds the
                // sharing id, not the MethodChannel.
                val channel = call.argument<Int>("sharing_id")
                val pageTag = call.argument<String?>("page_tag")
                val shareCode = call.argument<String?>("share_code")
                // page_tag, sharing_id and share_code are all required before sharing starts.
                if (pageTag.isNullOrBlank() || channel == null || shareCode.isNullOrBlank()) {
                    return result.error("param is blank", "param is blank", null)
                }
                val builder = CallbackBuilder<Any?>()
                builder.onStart { }
                // Success replies null. Failure replies with the ApiException's code and message,
                // and passes the exception itself as error details.
                builder.onSuccess {
                    result.success(null)
                }
                builder.onFailure {
                    result.error(it.code, it.message, it)
                }
                ShareHelperCommon.shareContent(
                    context,
                    shareCode,
                    channel,
                    pageTag,
                    object : SimpleApiCallback<Any>() {
                        override fun onStart() {
                            builder.onStartFunc()
                        }

                        override fun onSuccess(obt: Any?) {
                            builder.onSuccessFunc(obt)
                        }

                        override fun onFailure(e: ApiException) {
                            builder.onFailureFunc(e)
                        }

                        override fun onCompleted() {
                            builder.onCompletedFunc()
                        }

                    })
            }

            "__mogo_action__" -> {
                // The action name selects what ActionUtil runs. params is passed as a raw string
                // together with the possibly null Activity.
                val actionType = call.argument<String?>("action")
                val extra = call.argument<String?>("params")
                if (!actionType.isNullOrBlank()) {
                    ActionUtil.handleAction(actionType, extra, activityRef?.get())
                }
            }

            else -> {
                // Unknown method names get an error whose code includes the method name and whose
                // message includes the raw arguments.
                result.error("未匹配到${call.method}", "未匹配到${call.arguments}", null)
            }
        }
    }
    
    
    /**
     * Turns a resource name from Dart into PNG bytes: the extension is dropped, drawable is
     * searched before mipmap, and null means not found or not encodable.
     */
    private fun loadImageBytes(imageName: String?): ByteArray? {
        if (imageName.isNullOrEmpty()) {
            return null
        }
        // Keeps only the text before the first dot: "icon_home.png" becomes "icon_home", and
        // "a.b.png" becomes "a".
        val cleanName = if (imageName.contains("."))
            imageName.split(".").getOrElse(0) { imageName } else imageName
        val context = AppHolder.context
        // getIdentifier returns 0 for an unknown name, and 0 is also the fallback when resources
        // is null, so 0 means not found.
        var resId = context.resources?.getIdentifier(cleanName, "drawable", context.packageName) ?: 0
        if (resId == 0) {
            resId = context.resources?.getIdentifier(cleanName, "mipmap", context.packageName) ?: 0
        }
        if (resId == 0) {
            return null
        }
        // Decoding through the app context picks the density variant that matches the device, so
        // the PNG's pixel size depends on the screen.
        val bitmap = BitmapFactory.decodeResource(context.resources, resId) ?: return null
        val stream = ByteArrayOutputStream()
        val success = bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
        return if (success) stream.toByteArray() else null
    }
    

    /**
     * The handler is unregistered before the channel is dropped, so no further calls reach this
     * instance; activityRef is left untouched here.
     */
    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel?.setMethodCallHandler(null)
        channel = null
    }
    
    
    /**
     * 原生->Flutter调用，单项通信
     */
    fun sendEvent(event: String, params: Map<String, Any> = HashMap()) {
        // Every event is wrapped in a fixed envelope of event and params and sent as one
        // __mogo_event__ call. The Dart reply is only logged and never reaches the caller.
        val map = hashMapOf<String, Any>("event" to event, "params" to params)
        channel?.invokeMethod("__mogo_event__", map, object : Result {
            override fun success(result: Any?) {
                Logger.d("发送event成功")
            }

            override fun error(errorCode: String?, errorMessage: String?, errorDetails: Any?) {
                Logger.d(
                    "发送event失败: errorCode is: $errorCode \n errorMessage is: $errorMessage \n " +
                            "errorDetails is: $errorDetails"
                )
            }

            override fun notImplemented() {
                Logger.d("发送失败，原因：notImplemented")
            }

        })
    }
    
    /**
     * Clears the channel and the activity reference together. Afterwards sendEvent is a no-op
     * until onAttachedToEngine runs again.
     */
    fun dispose() {
        channel?.setMethodCallHandler(null)
        channel = null
        activityRef = null
    }
    
    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        // Held weakly so the plugin does not keep a destroyed Activity alive; handlers call get()
        // at call time and must allow for null.
        activityRef = WeakReference(binding.activity)
        Logger.d("ActivityPluginBinding")
    }

    /**
     * activityRef is not cleared during a configuration change. Until reattach replaces it, it may
     * still point to the outgoing Activity.
     */
    override fun onDetachedFromActivityForConfigChanges() {
        Logger.d("onDetachedFromActivityForConfigChanges")
    }

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
        // Points the reference at the recreated Activity, so later calls target the new instance.
        activityRef = WeakReference(binding.activity)
        Logger.d("onReattachedToActivityForConfigChanges")
    }

    override fun onDetachedFromActivity() {
        // Detaching clears activityRef; a later onAttachedToActivity sets it again.
        activityRef = null
        Logger.d("onDetachedFromActivity")
    }
    
    companion object {
        
        /**
         * A process-wide slot for one bridge. Nothing in this class assigns it, so it stays null
         * until set from outside.
         */
        var instance: MogoFlutterBridge? = null
    }
}
