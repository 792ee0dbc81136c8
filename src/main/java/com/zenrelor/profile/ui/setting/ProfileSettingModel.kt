/*
 * Sends the user's language change and logout requests to the server and applies their local
 * effects only after a successful reply. Each method puts its success and failure actions in a
 * CallbackBuilder, then wraps that in a ViewModelCallback bound to this view model. The wrapper
 * forwards start, success, failure and completion to the builder and passes the post request to
 * request(). A failure changes no local state; it only shows the server's message as a toast.
 */
package com.zenrelor.profile.ui.setting

import android.app.Activity
import app.AppHolder
import app.language.LanguageHelper
import com.zenrelor.common.cache.ProfileCacheManager
import com.zenrelor.common.flutter.plugins.MogoFlutterBridge
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.ViewModelCallback
import com.zenrelor.common.model.LoginManager
import com.zenrelor.common.model.UserManager
import com.zenrelor.http.IFreeHttp
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.mogosdk.ext.finishAllActivities
import com.zenrelor.mogosdk.ext.navigateToActivity

class ProfileSettingModel : BaseViewModel() {


    /**
     * 修改语言
     * @param language String
     */
    fun updateLanguage(language: String) {
        val httpParams = HttpParams()
        // The server gets the value converted by LanguageHelper.toLanguageCode, while the raw
        // language argument is what gets saved locally on success.
        httpParams.put("lang", LanguageHelper.toLanguageCode(language))

        val callback = CallbackBuilder<Any>().apply {
            onSuccess {
                // Saving happens only inside the success handler, so a rejected request leaves the
                // stored language unchanged.
                LanguageHelper.changeLanguage(AppHolder.context, language)

                // 更新语言成功后，需要清除老的语言缓存
                // 用户资料缓存
                ProfileCacheManager.clearCache()

                // 清除接口请求缓存
                IFreeHttp.clearCache()

                // 通知 Flutter 语言变化
                MogoFlutterBridge.instance?.sendEvent("update_language", hashMapOf("lang_code" to LanguageHelper.currentLanguageCode()))

                // 刷新用户信息
                UserManager.requestUserInfo()

                // finishAllActivities runs before the splash route is opened, so the splash page
                // starts after the existing screens have been told to close.
                finishAllActivities()

                // 启动闪屏页
                navigateToActivity("/home/splash")
            }
            // A failure whose message is null shows no toast at all.
            onFailure { it.message?.let { message -> AppHolder.context.showToast(message) } }
        }
        // Each override calls super before forwarding to the builder, so the base
        // ViewModelCallback handling for this view model runs first.
        val httpCallback = object : ViewModelCallback<Any>(this@ProfileSettingModel) {
            override fun onSuccess(result: Any?) {
                callback.onSuccessFunc(result)
            }

            override fun onFailure(e: ApiException) {
                super.onFailure(e)
                callback.onFailureFunc(e)
            }

            override fun onStart() {
                super.onStart()
                callback.onStartFunc()
            }

            override fun onCompleted() {
                super.onCompleted()
                callback.onCompletedFunc()
            }
        }

        addDisposable(HttpRequests.post("v3/users/replace-lang", httpParams, httpCallback))
    }

    /**
     * 退出登录
     */
    fun logout(activity: Activity) {
        val callback = CallbackBuilder<Any>().apply {
            onSuccess {
                // Local logout, finishing the given activity and opening the auth route happen
                // only after the server confirms; a failure keeps the user signed in locally.
                LoginManager.logout()
                activity.finish()
                navigateToActivity("/auth/main")
            }
            onFailure { it.message?.let { message -> AppHolder.context.showToast(message) } }
        }
        val httpCallback = object : ViewModelCallback<Any>(this@ProfileSettingModel) {
            override fun onSuccess(result: Any?) {
                callback.onSuccessFunc(result)
            }

            override fun onFailure(e: ApiException) {
                super.onFailure(e)
                callback.onFailureFunc(e)
            }

            override fun onStart() {
                super.onStart()
                callback.onStartFunc()
            }

            override fun onCompleted() {
                super.onCompleted()
                callback.onCompletedFunc()
            }
        }
        // Logout sends no parameters, only the request itself.
        addDisposable(HttpRequests.post("v3/users/logout", null, httpCallback))
    }


}
