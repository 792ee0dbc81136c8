/*
 * Connects a web page shown in an AgentWeb view to native Android features such as pickers, login,
 * sharing, location, status bar styling and screen closing. The page calls the
 * @JavascriptInterface methods, and results go back by calling window.ifreemogo functions through
 * quickCallJs, usually with a JSON or "1"/"0" string. The host screen also calls the plain
 * methods, such as loginCallback, getLocationJS and the onApp/onPage hooks, to push events into
 * the page. mCurShareType links a share started by the page to a later share-success event, and
 * mLocationCallback ties one location request to its reply. init registers this object on the
 * event bus, and onDestroy undoes that and drops activity and agentWeb, so every later bridge call
 * does nothing.
 */
package com.zenrelor.common.pages.web

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.webkit.JavascriptInterface
import androidx.fragment.app.FragmentActivity
import app.AppHolder
import app.appsettings.EncodeUtils
import app.appsettings.EventBusHelper
import app.endpoints.ApiEndpoints
import app.image.BitmapUtils
import app.screen.DisplayUtils
import app.storage.MediaFileStore
import com.google.gson.JsonObject
import com.zenrelor.common.R
import com.zenrelor.common.bean.CommonChannelBean
import com.zenrelor.common.bean.LatLngWithState
import com.zenrelor.common.event.ShareDistributionSuccessEvent
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.flutter.plugins.MogoFlutterBridge
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.SimpleApiCallback
import com.zenrelor.common.model.LoginManager
import com.zenrelor.common.model.UserManager
import com.zenrelor.common.pages.scheme.ActionUtil
import com.zenrelor.common.router.service.IHomeProvider
import com.zenrelor.common.share.CommonShareDialog
import com.zenrelor.common.share.CommonShareHelper
import com.zenrelor.common.utils.JsonHelper
import com.zenrelor.common.utils.LocationHelper
import com.zenrelor.common.utils.ShareHelperCommon
import com.zenrelor.common.widget.dialog.CalendarSelectDoubleDateDialog
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import com.zenrelor.mogosdk.delegates.rx.RxAutoDisposable
import com.zenrelor.mogosdk.delegates.rx.RxAutoDisposableImpl
import com.zenrelor.mogosdk.ext.mActivityList
import com.zenrelor.mogosdk.util.statusbar.BarUtil
import com.just.agentweb.AgentWeb
import io.files.FileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject
import com.zenrelor.mogosdk.ext.navigateToActivity
import com.zenrelor.mogosdk.ext.navigateToService

/**
 * Both references are nullable because onDestroy clears them; every method reaches them through
 * safe calls, so calls that arrive after teardown are silently dropped.
 */
class Android2Js(var activity: FragmentActivity?, var agentWeb: AgentWeb?) : RxAutoDisposable by RxAutoDisposableImpl() {

    companion object {
        /**
         * Request code passed when the login screen is opened from login().
         */
        const val REQUEST_CODE_LOGIN = 250

        /**
         * Intent extra key under which closeWebView returns the page's result string to the
         * caller.
         */
        const val RESULT_CALLBACK = "result_callback"
    }

    private var mLocationCallback: LocationHelper.LocationCallback? = null
    /**
     * Type id of the last share started by showShareDialog, reused when a
     * ShareDistributionSuccessEvent arrives; it is "26" until the page starts a share.
     */
    private var mCurShareType = "26"

    /**
     * Only written by setIsCloseWebViewImmediately; this class never reads it.
     */
    var isCloseWebViewImmediately = true    //默认是立即关闭页面


    init {
        // Registers for event bus events at once, so onShareDistributionEvent can fire from
        // construction until onDestroy.
        onStart()
    }

    @JavascriptInterface
    fun selectCity(pageTag: String = "", pageName: String = "") {
        // If the activity, its fragment manager or the home provider service is missing, no picker
        // opens and the page gets no reply.
        this.activity?.let { activity ->
            activity.supportFragmentManager?.let { fragMgr ->
                (navigateToService<IHomeProvider>("/dynamic/home/server"))?.let {
                    it.selectCountryCity(pageTag, pageName, fragMgr) {
                        // The picked value is serialized with JsonHelper and passed as the single
                        // argument to the page's receiver.
                        agentWeb?.jsAccessEntrace?.quickCallJs("window.ifreemogo.receiveSelectCity", JsonHelper.toJson(it))
                    }
                }
            }
        }
    }

    @JavascriptInterface
    fun selectCurrency(pageTag: String = "", pageName: String = "") {
        this.activity?.let { activity ->
            activity.supportFragmentManager?.let { fragMgr ->
                (navigateToService<IHomeProvider>("/dynamic/home/server"))?.let {
                    it.selectExchangeRate(pageTag, pageName, fragMgr) {
                        // Same flow as selectCity: the provider's currency choice is sent back as
                        // JSON.
                        agentWeb?.jsAccessEntrace?.quickCallJs("window.ifreemogo.receiveSelectCurrency", JsonHelper.toJson(it))
                    }
                }
            }
        }
    }

    @JavascriptInterface
    fun selectCountry(pageTag: String = "", pageName: String = "") {
        this.activity?.let { activity ->
            activity.supportFragmentManager?.let { fragMgr ->
                (navigateToService<IHomeProvider>("/dynamic/home/server"))?.let {
                    it.selectCountry(pageTag, pageName, fragMgr) {
                        // Same flow as selectCity, with the receiver for the chosen country.
                        agentWeb?.jsAccessEntrace?.quickCallJs("window.ifreemogo.receiveSelectCountry", JsonHelper.toJson(it))
                    }
                }
            }
        }
    }

    @JavascriptInterface
    fun selectTimezone(pageTag: String = "", pageName: String? = "") {
        this.activity?.let { activity ->
            activity.supportFragmentManager?.let { fragMgr ->
                (navigateToService<IHomeProvider>("/dynamic/home/server"))?.let {
                    it.selectTimezone(pageTag, pageName, fragMgr) {
                        // Same flow as selectCity; pageName may be null here and is passed on
                        // unchanged.
                        agentWeb?.jsAccessEntrace?.quickCallJs("window.ifreemogo.receiveSelectTimezone", JsonHelper.toJson(it))
                    }
                }
            }
        }
    }

    @JavascriptInterface
    fun selectTime(pageTag: String = "", pageName: String? = "", type: String? = "0", params: String? = null) {
        // Shared by both branches below; each reply overwrites "data", and "error" stays 0 even
        // when no activity is present.
        val root = JSONObject().apply { put("error", 0) }
        this.activity?.let { activity ->
            val isSingle = type == "0"
            var minday = 0
            var maxday = 0
            var date = ""
            // params is URL-encoded JSON. For example {"dates":[3,10],"texts":["a","b"]} gives
            // minday 3, maxday 10 and date "b".
            if (params?.isNotBlank() == true) {
                val paramStr = EncodeUtils.urlDecode(params)
                val param = JsonHelper.fromJson(paramStr, JsonObject::class.java)
                param?.let {
                    if (it.get("dates") != null) {
                        val dates = it.get("dates").asJsonArray
                        // A "dates" array with zero or more than two entries leaves both limits at
                        // 0.
                        if (dates.size() == 1) {
                            minday = dates.get(0).asInt
                        } else if (dates.size() == 2) {
                            minday = dates.get(0).asInt
                            maxday = dates.get(1).asInt
                        }
                    }
                    if (it.get("texts") != null) {
                        val texts = it.get("texts").asJsonArray
                        if (texts.size() > 0) {
                            // Only the last text is used as the preset date.
                            date = texts.get(texts.size() - 1).asString
                        }
                    }
                }
            }
            // Picker behaviour changes only for one exact page name.
            val isBuyFlightTicket = "机票预订" == pageName
            val fragment = CalendarSelectDoubleDateDialog.newInstance(isSingle, isBuyFlightTicket, minday, maxday, date) {
                // Each picked value becomes an element of "dates", so the page receives
                // {"error":0,"data":{"dates":[...]}}.
                val array = JSONArray()
                it.forEach {
                    array.put(it)
                }
                val data = JSONObject().apply { put("dates", array) }
                root.put("data", data)
                agentWeb?.jsAccessEntrace?.quickCallJs("window.ifreemogo.receiveSelectTime", root.toString())

                // Tracking runs only when something was picked. The event name is the page name
                // plus "_" and a fixed suffix, or the suffix alone when pageName is blank.
                if (it.isNotEmpty()) {
                    val sb = StringBuilder()
                    if (pageName?.isNotBlank() == true) {
                        sb.append(pageName).append("_")
                    }
                    val eventName = sb.append("日期选择_确认").toString()
                    trackEvent(eventName) {}
                }
            }
            fragment.show(activity.supportFragmentManager, CalendarSelectDoubleDateDialog.TAG)
        } ?: run {
            // With no activity the page still gets a reply, with an empty array as data.
            root.put("data", JSONArray())
            agentWeb?.jsAccessEntrace?.quickCallJs("window.ifreemogo.receiveSelectTime", root.toString())
        }

    }

    @JavascriptInterface
    fun showToolbar(isShow: Boolean) {
        this.activity?.let { activity ->
            activity.runOnUiThread {
                if (isShow) {
                    activity?.findViewById<View>(R.id.include_toolbar)?.visibility = View.VISIBLE
                } else {
                    activity?.findViewById<View>(R.id.include_toolbar)?.visibility = View.GONE
                }
            }
        }
    }

    @JavascriptInterface
    fun fluterpay() {
        // Only closes the hosting screen; no result is set.
        activity?.finish()
    }

    @JavascriptInterface
    fun login() {
        // A logged-in user gets an immediate reply; otherwise the login screen opens with
        // REQUEST_CODE_LOGIN.
        if (LoginManager.isLoggedIn()) {
            loginCallback()
        } else {
            navigateToActivity("/auth/main", activity, REQUEST_CODE_LOGIN)
        }
    }

    fun loginCallback() {
        // Pushes the current login state to the page as "1" or "0"; the host can call this after
        // the login screen returns.
        val callbackStr = if (LoginManager.isLoggedIn()) "1" else "0"
        agentWeb?.jsAccessEntrace?.quickCallJs("window.ifreemogo.receiveLoginStatus", callbackStr)
    }

    @JavascriptInterface
    fun notification(notificationName: String, notificationParams: String? = null) {
        // A null or blank parameter string is sent as an empty JSON object; other values are
        // URL-decoded first.
        var params: String = "{}"
        notificationParams?.let {
            if (it.isNotBlank()) {
                params = EncodeUtils.urlDecode(it)
            }
        }

        val map = hashMapOf(
                "notification_name" to notificationName,
                "notification_params" to params
        )
        // Forwarded on the main thread; with no activity the notification is not sent at all.
        activity?.runOnUiThread {
            MogoFlutterBridge.instance?.sendEvent("notification", map)
        }
    }

    @JavascriptInterface
    fun isLogin() {
        // Same reply as loginCallback, but requested by the page.
        val status = if (LoginManager.isLoggedIn()) "1" else "0"
        agentWeb?.jsAccessEntrace?.quickCallJs("window.ifreemogo.receiveLoginStatus", status)
    }

    @JavascriptInterface
    fun getUserInfo() {
        val jsonObj = JsonObject()
        val userInfo = UserManager.getUserInfoBean()
        // Profile fields, including the authorization value, go out only when the user is logged
        // in and a profile is stored; otherwise the reply holds only error 401.
        if (LoginManager.isLoggedIn() && userInfo != null) {

            jsonObj.addProperty("error", 0)

            jsonObj.addProperty("authorization", LoginManager.authorization())
            jsonObj.addProperty("user_name", userInfo.username)
            jsonObj.addProperty("nickname", userInfo.nickname)
            jsonObj.addProperty("email", userInfo.email)
            jsonObj.addProperty("phone", userInfo.phone)
            jsonObj.addProperty("area_code", userInfo.area_code)
            jsonObj.addProperty("sex", userInfo.sex)
            jsonObj.addProperty("ipoints", userInfo.ipoints)
            jsonObj.addProperty("head_pic", userInfo.head_pic)
        } else {
            // 未登录
            jsonObj.addProperty("error", 401)
        }
        val result = jsonObj.toString()
        agentWeb?.jsAccessEntrace?.quickCallJs("window.ifreemogo.receiveUserInfo", result)
    }

    @JavascriptInterface
    fun logGaEvent(eventName: String, paramsJson: String) {
        // ga 打点
        val params = EncodeUtils.urlDecode(paramsJson)
        // If the decoded text does not parse, the event is still tracked, just without parameters.
        val paramsJsonObj = JsonHelper.fromJson(params, JsonObject::class.java)
        trackEvent(eventName) { map ->
            paramsJsonObj?.entrySet()?.iterator()?.forEach {
                val key = it.key
                val value = it.value
                // Values are copied as Gson JsonElement objects, not as plain strings or numbers.
                map.put(key, value)
            }
        }
    }

    /**
     * 获取 android 底部栏的高度，回传给 H5
     */
    @JavascriptInterface
    fun getBottomBarHeight() {
        activity?.let {
            it.runOnUiThread {
                // Read on the UI thread and returned to the page as plain number text.
                val height = DisplayUtils.getNavigationBarHeight(activity)
                agentWeb?.jsAccessEntrace?.quickCallJs("window.ifreemogo.receiveBottomBarHeight", height.toString())
            }
        }
    }

    /**
     * 获取 android statusBar 的高度
     */
    @JavascriptInterface
    fun getStatusBarHeight() {
        activity?.let {
            activity?.runOnUiThread {
                // Same pattern as getBottomBarHeight, for the status bar height.
                val statusBarHeight = BarUtil.getStatusBarHeight(activity)
                agentWeb?.jsAccessEntrace?.quickCallJs("window.ifreemogo.receiveStatusBarHeight", statusBarHeight.toString())
            }
        }
    }

    /**
     * 调用 App 的分享弹窗
     */
    @JavascriptInterface
    fun showShareDialog(typeId: String, imageBase64: String) {
        // Stored so that a later ShareDistributionSuccessEvent reports against this type id.
        mCurShareType = typeId
        GlobalScope.launch(Dispatchers.Main) {
            // Drops a data-URI prefix up to the first comma; with no comma the whole string is
            // decoded.
            imageBase64.substringAfter(",").let { base64str ->
                withContext(Dispatchers.IO) {
                    // Decoding and writing the file run on the IO dispatcher; the dialog is shown
                    // back on the main thread.
                    val bitmap = BitmapUtils.base64ToBitmap(base64str)
                    // A fixed file name means each share overwrites the previous image. If
                    // decoding fails, no file is written, but the path is still passed on.
                    MediaFileStore.imageFilePath(activity ?: AppHolder.context, "ifree_group_share_dialog.jpg").let { path ->
                        bitmap?.let { MediaFileStore.saveBitmap(it, path) }
                        ShareHelperCommon.ExtData(path)
                    }
                }.let { extData: ShareHelperCommon.ExtData ->
                    (activity ?: mActivityList.last).let { currentActivity: Activity ->
                        CommonShareHelper(currentActivity).showShareDialog(typeId, extData, object : CommonShareDialog.ShareCallback {
                            // Completion and error both report to the server and delete the
                            // temporary image; cancel does neither.
                            override fun onComplete(channelBean: CommonChannelBean?) {
                                shareCallback(typeId, true, channelBean?.sharing_id)
                                FileUtils.deleteFile(extData.imagePath)
                            }

                            override fun onCancel(channelBean: CommonChannelBean?) {
                            }

                            override fun onError(channelBean: CommonChannelBean?) {
                                shareCallback(typeId, false, channelBean?.sharing_id)
                                FileUtils.deleteFile(extData.imagePath)
                            }
                        })
                    }
                }
            }
        }
    }

    /**
     * 通知 H5 原生页面的定位结果
     * 定位结束后，移除 mLocationCallback
     */
    fun getLocationJS() {
        // A pending callback is removed and then added back at the end, instead of a second one
        // being created.
        if (null != mLocationCallback) {
            LocationHelper.removeCallback(mLocationCallback)
        } else {
            mLocationCallback = object : LocationHelper.LocationCallback {
                // On error the page still receives the last coordinates LocationHelper holds,
                // marked with error 1.
                override fun onError(code: Int, message: String?) {
                    val data = LatLngWithState()
                    data.error = 1 //错误
                    data.data = LatLngWithState.Data(LocationHelper.latitude, LocationHelper.longitude)
                    agentWeb?.jsAccessEntrace?.quickCallJs("window.ifreemogo.receiveLocation", JsonHelper.toJson(data))
                    // Unregisters and clears the field, so the next getLocationJS call builds a
                    // fresh callback.
                    LocationHelper.removeCallback(mLocationCallback)
                    mLocationCallback = null
                }

                override fun onFinish() {
                    val data = LatLngWithState()
                    data.error = 0 //成功
                    data.data = LatLngWithState.Data(LocationHelper.latitude, LocationHelper.longitude)
                    agentWeb?.jsAccessEntrace?.quickCallJs("window.ifreemogo.receiveLocation", JsonHelper.toJson(data))
                    LocationHelper.removeCallback(mLocationCallback)
                    mLocationCallback = null
                }
            }
        }
        LocationHelper.addCallback(mLocationCallback)
    }

    /**
     * JS 调用 ＝》 关闭 webview
     */
    @JavascriptInterface
    @JvmOverloads
    fun closeWebView(result: String? = "") {
        // A result is set only for a non-empty string, as RESULT_OK with the text under
        // RESULT_CALLBACK; the screen closes either way.
        if (!result.isNullOrEmpty()) {
            val intent = Intent()
            intent.putExtra(RESULT_CALLBACK, result)
            activity?.setResult(Activity.RESULT_OK, intent)
        }
        activity?.finish()
    }

    @JavascriptInterface
    fun doAction(action: String, query: String? = null) {
        // A blank query becomes null; otherwise it is URL-decoded before the action is handled on
        // the UI thread.
        val params = if (query.isNullOrBlank()) null else EncodeUtils.urlDecode(query)
        activity?.runOnUiThread {
            ActionUtil.handleAction(action, params, activity)
        }
    }

    fun handleCloseWebViewByH5() {
        // Lets the page handle a close request; no arguments are passed.
        agentWeb?.jsAccessEntrace?.quickCallJs("window.ifreemogo.handleCloseWebView")
    }

    fun onAppBackground() {
        // The four hooks below forward app and page visibility changes to the page with no
        // arguments.
        agentWeb?.jsAccessEntrace?.quickCallJs("window.ifreemogo.onAppBackground")
    }

    fun onAppForeground() {
        agentWeb?.jsAccessEntrace?.quickCallJs("window.ifreemogo.onAppForeground")
    }

    fun onPageBackground() {
        agentWeb?.jsAccessEntrace?.quickCallJs("window.ifreemogo.onPageBackground")
    }

    fun onPageForeground() {
        agentWeb?.jsAccessEntrace?.quickCallJs("window.ifreemogo.onPageForeground")
    }

    @JavascriptInterface
    fun getLocation() {
        // Asks the host screen for location permission on the UI thread; the activity must be a
        // WebActivity for the cast to succeed.
        activity?.runOnUiThread {
            (activity as WebActivity).requestLocationPermission()
        }
    }

    @JavascriptInterface
    fun changeStatusBarColor(barColor: String) {
        activity?.runOnUiThread {
            try {
                // Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB"; any other text
                // throws, and the error is only logged, leaving the bar unchanged.
                BarUtil.setStatusBarColor(activity, Color.parseColor(barColor))
            } catch (e: Exception) {
                Logger.d("状态栏颜色格式不支持: $barColor")
            }
        }
    }

    @JavascriptInterface
    fun changeStatusBarMode(isFontDark: Boolean) {
        activity?.runOnUiThread {
            // true selects dark status bar icons, for light backgrounds.
            if (isFontDark) {
                BarUtil.setStatusBarDarkIcons(activity)
            } else {
                BarUtil.setStatusBarLightIcons(activity)
            }
        }
    }

    /**
     * Delivered on the main thread; always reports success, using the last type id from
     * showShareDialog and the sharing id held by ShareHelperCommon.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShareDistributionEvent(event: ShareDistributionSuccessEvent) {
        shareCallback(mCurShareType, true, ShareHelperCommon.sharingId)
    }

    fun shareCallback(typeId: String, isShareSuccess: Boolean, sharingId: Int?) {
        // The server receives 1 for success and 2 for failure, with all values sent as strings.
        val successResult = if (isShareSuccess) 1 else 2
        val httpParams = HttpParams().apply {
            put("type_id", typeId)
            put("sharing_id", "$sharingId")
            put("result", "$successResult")
        }
        val callbackUrl = ApiEndpoints.shareResultPath
        val requestComplete = { _: Any? ->
            Logger.d("提交分享结果成功")
        }
        val requestError = { _: ApiException ->
            Logger.d("提交分享结果失败")
        }
        // Only success and failure handlers are set, and both just log; the page is never told the
        // outcome.
        val builder = CallbackBuilder<Any?>()
        builder.onSuccess(requestComplete)
        builder.onFailure(requestError)
        HttpRequests.post(callbackUrl, httpParams, object : SimpleApiCallback<Any?>() {
            override fun onCompleted() {
                builder.onCompletedFunc.invoke()
            }

            override fun onFailure(e: ApiException) {
                builder.onFailureFunc.invoke(e)
            }

            override fun onStart() {
                builder.onStartFunc.invoke()
            }

            override fun onSuccess(result: Any?) {
                builder.onSuccessFunc.invoke(result)
            }
        }).autoDispose()
    }

    fun onDestroy() {
        // Unregistering first stops share events from arriving while the references below are
        // cleared.
        EventBusHelper.unregister(this@Android2Js)
        clearAllDisposable()

        // Clearing these turns every later bridge call into a no-op.
        activity = null
        agentWeb = null
    }

    fun onStart() {
        // Called from init; the host can call it again to register once more.
        EventBusHelper.register(this@Android2Js)
    }

    @JavascriptInterface
    fun setIsCloseWebViewImmediately(immediately: Boolean) {
        // Only stores the page's choice; other code reads the flag.
        this.isCloseWebViewImmediately = immediately
    }
}
