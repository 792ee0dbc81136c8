/*
 * Keeps the signed-in user's profile in memory, backed by MMKV under the key UserInfoBean, and
 * fetches fresh data from the server. getUserInfoBean lazily reloads the stored profile whenever
 * the in-memory copy is null. setUserInfo and updateIPoint write the profile back through
 * saveUserInfo, which also posts UpdateUserInfoEvent. Each network call configures a
 * CallbackBuilder before starting the request, because the SimpleApiCallback passed to
 * HttpRequests only forwards to the builder's actions.
 */
package com.zenrelor.common.model

import androidx.lifecycle.MutableLiveData
import app.AppHolder
import app.appsettings.EventBusHelper
import app.appsettings.MmkvStore
import com.zenrelor.common.bean.UserInfoBean
import com.zenrelor.common.event.UpdateIPointEvent
import com.zenrelor.common.event.UpdateUserInfoEvent
import com.zenrelor.common.flutter.plugins.MogoFlutterBridge
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.ApiCallback
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.SimpleApiCallback
import com.zenrelor.common.router.service.IMObserverService
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import app.currency.CurrencyManager
import io.reactivex.disposables.Disposable
import java.util.Locale
import app.language.LanguageHelper
import app.screen.DeviceInfo
import app.screen.PackageChecker
import app.live.util.LiveDataUtils
import com.zenrelor.mogosdk.ext.navigateToService

object UserManager {

    /**
     * In-memory copy of the profile; null means not loaded yet or cleared, so getUserInfoBean
     * falls back to storage.
     */
    private var userInfoBean: UserInfoBean? = null

    /**
     * 免费通话剩余时间
     */
    val freeMinutes = MutableLiveData<Int>(0)

    /**
     * Replaces the cached profile and persists it at once, so memory and storage stay in step.
     */
    fun setUserInfo(userInfoBean: UserInfoBean?) {
        this.userInfoBean = userInfoBean
        saveUserInfo()
    }

    /**
     * Stores the whole bean and its user_id under separate keys, then notifies subscribers;
     * profile changes go through here, so listeners see what was stored.
     */
    fun saveUserInfo() {
        MmkvStore.putObject<UserInfoBean?>("UserInfoBean", userInfoBean)
        MmkvStore.putString("UserInfoId", userInfoBean?.user_id)
        EventBusHelper.post(UpdateUserInfoEvent())
    }

    fun isChinaArea(): Boolean {
        return !getUserInfoBean()?.area_code.isNullOrBlank() && getUserInfoBean()?.area_code == "86" || getUserInfoBean()?.area_code == "+86"
    }

    /**
     * Returns 0 when no profile is cached or it has no user_id.
     */
    fun getUserId(): Int {
        return getUserInfoBean()?.user_id?.toInt() ?: 0
    }

    /**
     * When not logged in, it returns null without a request, and baseCallBack receives no
     * callbacks at all.
     */
    fun requestUserInfo(baseCallBack: ApiCallback<Any?>? = null): Disposable? {
        if (!LoginManager.isLoggedIn()) {
            return null
        }
        val builder = CallbackBuilder<UserInfoBean?>()
        with(builder) {
            onSuccess {
                val bean = it
                bean?.let {
                    // Compared before setUserInfo overwrites the cache: cached 100 and fetched 120
                    // posts UpdateIPointEvent(120), while 100 and 100 posts nothing.
                    val isIpPointsNotChanged = bean.ipoints == getUserInfoBean()?.ipoints
                    setUserInfo(it)
                    if (!isIpPointsNotChanged) {
                        EventBusHelper.post(UpdateIPointEvent(it.ipoints))
                    }
                }
                // baseCallBack hears of success even when the result is null and nothing was
                // stored.
                baseCallBack?.onSuccess(it)
            }
            onFailure { baseCallBack?.onFailure(it) }
            onCompleted { baseCallBack?.onCompleted() }
            onStart { baseCallBack?.onStart() }
        }
        // Each override forwards to the builder action of the same name set above.
        return HttpRequests.get("v3/users/info", null, object : SimpleApiCallback<UserInfoBean>() {
            override fun onCompleted() {
                builder.onCompletedFunc.invoke()
            }

            override fun onFailure(e: ApiException) {
                builder.onFailureFunc.invoke(e)
            }

            override fun onStart() {
                builder.onStartFunc.invoke()
            }

            override fun onSuccess(result: UserInfoBean?) {
                builder.onSuccessFunc.invoke(result)
            }
        })
    }

    /**
     * On the first call after start or clear this reads storage; if storage has nothing the result
     * stays null and storage is read again on the next call.
     */
    fun getUserInfoBean(): UserInfoBean? {
        return userInfoBean ?: let {
            userInfoBean = MmkvStore.getObject("UserInfoBean", UserInfoBean::class.java)
            userInfoBean
        }
    }

    fun requestIVoiceFreeMinData() {
        if (!LoginManager.isLoggedIn()) {
            return
        }
        val builder = CallbackBuilder<Map<String, String?>>()
        with(builder) {
            onSuccess {
                it?.let { map ->
                    if (!map.containsKey("free_minutes")) return@onSuccess
                    LiveDataUtils.setValueSafely(freeMinutes, if (map["free_minutes"] !== null) map["free_minutes"]?.toInt() else null)
                }
            }
        }
        HttpRequests.get("v3/ivoice/call-free", null, object : SimpleApiCallback<Map<String, String?>>() {
            override fun onCompleted() {
                builder.onCompletedFunc.invoke()
            }

            override fun onFailure(e: ApiException) {
                builder.onFailureFunc.invoke(e)
            }

            override fun onStart() {
                builder.onStartFunc.invoke()
            }

            override fun onSuccess(result: Map<String, String?>?) {
                builder.onSuccessFunc.invoke(result)
            }
        })
    }

    /**
     * Also drops mogos_iccid; unlike saveUserInfo, posts no UpdateUserInfoEvent.
     */
    fun clear() {
        userInfoBean = null
        MmkvStore.removeValues(arrayOf("UserInfoBean"))
        MmkvStore.removeValues(arrayOf("UserInfoId"))
        MmkvStore.removeValues(arrayOf("mogos_iccid"))
    }

    /**
     * 0 when no profile is cached.
     */
    fun getIpoints() = getUserInfoBean()?.ipoints ?: 0

    /**
     * Resolved once, on first use; lazy also keeps a null result, so if the router has nothing at
     * that path, getImObserverStatus keeps returning null.
     */
    private val mImObserver: IMObserverService? by lazy {
        navigateToService<Any?>("/im_service/status_observer") as IMObserverService?
    }

    fun getImObserverStatus() = mImObserver?.currentAccount()

    /**
     * Acts only when the total differs from the cached one: it changes the cached bean in place,
     * persists it, posts the event with the delta and pushes the total to Flutter. Example: with
     * 50 cached, updateIPoint(80, 30) runs all four steps, and updateIPoint(50) runs none.
     */
    fun updateIPoint(totalIpoint: Int, changedIPoint: Int = 0) {
        if (getUserInfoBean()?.ipoints != totalIpoint) {
            getUserInfoBean()?.ipoints = totalIpoint
            saveUserInfo()
            EventBusHelper.post(UpdateIPointEvent(totalIpoint, changedIPoint))
            MogoFlutterBridge.instance?.sendEvent(
                "update_ipoint",
                hashMapOf("ipoints" to totalIpoint)
            )
        }
    }

    /**
     * 向后台上报版本、语言、设备、货币等信息
     */
    fun requestAppInfo() {
        // Every value is sent as a string; support_esim is 1 when supported and 2 otherwise.
        val paramsHttp = HttpParams()
        paramsHttp.put("version_name", PackageChecker.getVersionName(AppHolder.context))
        paramsHttp.put("version_code", PackageChecker.getVersionCode(AppHolder.context).toString())
        paramsHttp.put("app_lang", LanguageHelper.currentLanguageCode())
        paramsHttp.put(
            "system_lang",
            LanguageHelper.systemLocale().toLanguageTag().lowercase(Locale.ROOT)
        )
        paramsHttp.put("phone_model", DeviceInfo.getBrand() + " " + DeviceInfo.getModel())
        paramsHttp.put("system_version", "Android " + DeviceInfo.getSystemVersion())
        paramsHttp.put("device_type", "1")
        paramsHttp.put("currency", CurrencyManager.currency)
        paramsHttp.put("support_esim", if (DeviceInfo.isSupportESIM(AppHolder.context)) "1" else "2")
        val builder = CallbackBuilder<Any?>()
        HttpRequests.post("v3/app/info", paramsHttp, object : SimpleApiCallback<Any?>() {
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
        })
    }
}
