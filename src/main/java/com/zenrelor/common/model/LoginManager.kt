/*
 * Tracks whether a user is signed in and runs the sign-in and sign-out side effects across
 * analytics, IM observing, customer chat, push, device registration, the event bus and the Flutter
 * bridge. The signed-in flag is computed once from the stored user and token, then set directly by
 * login() and logout(). The authorization token is read through an in-memory cache backed by
 * MmkvStore. Details of the last signed-in user are also kept in MmkvStore. updateUserToken
 * refreshes the token over HTTP, and restartToMain signs the user out and rebuilds the screen
 * stack.
 */
package com.zenrelor.common.model

import analytics.AnalyticsTracker
import android.content.Intent
import app.appsettings.MmkvStore
import com.zenrelor.common.bean.AuthorizationTokenBean
import com.zenrelor.common.bean.UserInfoBean
import com.zenrelor.common.event.LoginEvent
import com.zenrelor.common.event.LogoutEvent
import com.zenrelor.common.flutter.plugins.MogoFlutterBridge
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.SimpleApiCallback
import com.zenrelor.common.push.PushHelper
import com.zenrelor.common.router.service.IMObserverService
import com.zenrelor.http.exception.ApiException
import com.zenrelor.mogosdk.ext.finishAllActivities
import org.greenrobot.eventbus.EventBus
import logging.Logger
import com.alibaba.android.arouter.launcher.ARouter
import app.support.CsChatManager
import com.zenrelor.mogosdk.ext.navigateToActivity
import com.zenrelor.mogosdk.ext.navigateToService

object LoginManager {
    /**
     * Looked up once on first use; it may be null, so every call goes through a safe call.
     */
    private val mImObserver by lazy { navigateToService<IMObserverService>("/im_service/status_observer") }

    /**
     * Null means not yet computed; isLoggedIn fills it on first call, and login()/logout()
     * overwrite it without checking the store again.
     */
    private var loggedIn: Boolean? = null

    /**
     * A signed-out session uses the user id "0".
     */
    fun updateAnalyticsUserId(isLogin: Boolean) {
        if (isLogin) {
            AnalyticsTracker.getInstance().firebaseAnalytics.setUserId(UserManager.getUserId().toString())
        } else {
            AnalyticsTracker.getInstance().firebaseAnalytics.setUserId("0")
        }
    }

    fun updateUserToken() {
        // When signed out, no request is sent at all.
        if (isLoggedIn()) {

            val builder = CallbackBuilder<AuthorizationTokenBean?>()
            builder.onFailure {
                Logger.i("更新 token 失败")
            }
            builder.onSuccess {
                if (it != null) {
                    // Checked again because the user may have signed out while the request was
                    // running; a late response then does not restore the token.
                    if (isLoggedIn()) {
                        saveAuthorization(it.authorization)
                    }
                }
                // Logged even when the response body is null and nothing was saved.
                Logger.i("更新 token 成功")

            }

            // Forwards the request callbacks to the handlers set on the builder
            HttpRequests.post(
                "v3/auth/update-authorization",
                null,
                object : SimpleApiCallback<AuthorizationTokenBean?>() {
                    override fun onStart() {
                        builder.onStartFunc()
                    }

                    override fun onSuccess(result: AuthorizationTokenBean?) {
                        builder.onSuccessFunc(result)
                    }

                    override fun onFailure(e: ApiException) {
                        builder.onFailureFunc(e)
                    }

                    override fun onCompleted() {
                        builder.onCompletedFunc()
                    }
                })
        }
    }

    fun restartToMain() {
        if (isLoggedIn()) {
            // logout() runs first so the home and auth screens start with the user already signed
            // out; the auth route is opened on a new task above home.
            logout()
            finishAllActivities()
            navigateToActivity("/home/main")
            ARouter.getInstance().build("/auth/main")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
        }
    }

    private var authorizationCache: String? = null

    fun saveAuthorization(authorization: String) {
        // Writing the cache as well as the store means authorization() returns the new token
        // without reading the store again.
        authorizationCache = authorization
        MmkvStore.putString("KEY_AUTHORIZATION_TOKEN", authorization)
    }

    fun logout() {
        // Set first, so code reacting to the later steps and to LogoutEvent sees the user as
        // signed out.
        loggedIn = false
        updateAnalyticsUserId(false)
        MmkvStore.removeValues(arrayOf("KEY_AUTHORIZATION_TOKEN"))
        authorizationCache = null
        mImObserver?.logout()
        UserManager.clear()
        CsChatManager.instance.onUserChanged()
        UserDeviceManager.clear()
        MmkvStore.clearUser()
        EventBus.getDefault().post(LogoutEvent())

        MogoFlutterBridge.instance?.sendEvent("user_logout")
    }

    fun handleIapLogin(): Boolean {
        // Defaults to true, so the first call after a fresh store attempts the hand-off; the flag
        // is then cleared, so later calls always return false.
        val needLogin = MmkvStore.getBoolean("iapp_login_mogo", true)
        // Needs the user to be signed out and both the stored user_id and user_token to be
        // non-blank; for example, flag absent, id "7" and token "x" with no session navigates and
        // returns true.
        val hasUser =
            !isLoggedIn() && needLogin && userId().isNotBlank() && userToken().isNotBlank()
        if (hasUser) {
            navigateToActivity("/auth/iapp/login")
        }
        if (needLogin) {
            MmkvStore.putBoolean("iapp_login_mogo", false)
        }
        return hasUser
    }

    fun saveLastUser(userInfoBean: UserInfoBean, isoCode: String? = null) {
        MmkvStore.putString("KEY_LAST_USER_EMAIL", userInfoBean.email ?: "")
        MmkvStore.putString("KEY_LAST_USER_PHONE", userInfoBean.phone ?: "")
        MmkvStore.putString(
            "KEY_LAST_USER_COUNTRY",
            (userInfoBean.area_code ?: "").trim('+')
        )
        MmkvStore.putString("KEY_LAST_USER_ISO_CODE", isoCode ?: "")
        mImObserver?.login(
            userInfoBean.im?.accid,
            userInfoBean.im?.token
        )
    }

    fun isLoggedIn(): Boolean {
        if (loggedIn == null) {
            // Both a cached user and a non-empty token are required; a token without a user counts
            // as signed out.
            loggedIn = UserManager.getUserInfoBean() != null && authorization().isNotEmpty()
        }
        return loggedIn ?: false
    }

    fun login() {
        // Set before posting LoginEvent so listeners already see the signed-in state.
        loggedIn = true
        EventBus.getDefault().post(LoginEvent())
        CsChatManager.instance.onUserChanged()
        UserManager.requestUserInfo()
        PushHelper.uploadClientId()
        UserDeviceManager.requestUserDevices()
        MogoFlutterBridge.instance?.sendEvent("user_login")
        updateAnalyticsUserId(true)
    }

    fun authorization(): String {
        // A blank cache is also reloaded, so a blank token is read from the store again on each
        // call; the store default makes the result "" when no token is saved.
        if (authorizationCache.isNullOrBlank()) {
            authorizationCache = MmkvStore.getString("KEY_AUTHORIZATION_TOKEN", "")
        }
        return authorizationCache!!
    }

    fun lastUserEmail(): String {
        return MmkvStore.getString("KEY_LAST_USER_EMAIL", "")
    }

    fun lastUserIsoCode(): String {
        return MmkvStore.getString("KEY_LAST_USER_ISO_CODE", "")
    }

    fun lastUserCountry(): String {
        return MmkvStore.getString("KEY_LAST_USER_COUNTRY", "")
    }

    fun lastUserPhone(): String {
        return MmkvStore.getString("KEY_LAST_USER_PHONE", "")
    }

    fun userId(): String {
        return MmkvStore.getString("user_id", "")
    }

    fun userToken(): String {
        return MmkvStore.getString("user_token", "")
    }
}
