/*
 * Lets the screen link and unlink third-party sign-in accounts and refresh account data,
 * publishing each outcome through LiveData. A bind starts with login, which hands the platform
 * code to ThirdPartyLogin along with one shared listener. That listener turns the returned
 * identity into HttpParams and posts them through uploadPlatformDo, which reports into bindResult.
 * Unbinding, listing bound platforms and reloading user info each build a CallbackBuilder whose
 * onSuccess and onFailure fill one LiveData, then wrap it in a request callback registered through
 * addDisposable. The bind path sets the inherited loading flag directly, in the listener and in
 * the upload callback.
 */
package com.zenrelor.profile.ui.account

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import app.model.Resource
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.SimpleApiCallback
import com.zenrelor.common.http.callabck.ViewModelCallback
import com.zenrelor.common.model.UserManager
import com.zenrelor.common.utils.ThirdPartyLogin
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.profile.R
import com.zenrelor.profile.bean.PlatformBean
import app.live.util.LiveDataUtils

class AccountManagementViewModel : BaseViewModel() {
    /**
     * Filled by loadPlatforms with either an error or a success carrying the returned list.
     */
    val platformList: MutableLiveData<Resource<List<PlatformBean>>> = MutableLiveData()
    // 绑定的结果。成功：Int为绑定的platform；失败：Int为进行绑定的平台值
    val bindResult: MutableLiveData<Resource<Int>> = MutableLiveData()

    /**
     * Carries the platform code in both success and error states, so an observer knows which
     * platform's unbind finished.
     */
    val unbindResult: MutableLiveData<Resource<Int>> = MutableLiveData()

    /**
     * A success carries no data; observers only learn whether UserManager.requestUserInfo completed
     * or failed.
     */
    val userInfoResult: MutableLiveData<Resource<Any>> = MutableLiveData()

    /**
     * Shared by every login call; each callback receives the platform code, so one instance serves
     * all platforms. onStart raises loading, and every ending path lowers it: onFailure, onCancel,
     * or the upload callbacks.
     */
    private val loginListener = object : ThirdPartyLogin.LoginListener {
        override fun onStart(platform: Int) {
            LiveDataUtils.setValueSafely(loading, true)
            LiveDataUtils.setValueSafely(bindResult, Resource.loading(platform))
        }

        // Success here only means the provider login worked; bindResult stays loading until the
        // request in uploadPlatformDo answers. A null name or iconUrl is sent as an empty string.
        override fun onComplete(platform: Int, uid: String?, name: String?, iconUrl: String?, openidOrEmail: String?) {
            val params =  HttpParams("platform", platform.toString())
            params.put("uid", uid)
            params.put("name", name ?: "")
            params.put("picture_url", iconUrl ?: "")
            // The extra identifier is sent as "email" for platforms 1 and 7 and as "openid" for 2.
            // It is dropped for any other platform or when it is blank.
            if (!openidOrEmail.isNullOrBlank()) {
                when (platform) {
                    1 -> params.put("email", openidOrEmail)
                    2 -> params.put("openid", openidOrEmail)
                    7 -> params.put("email", openidOrEmail)
                }
            }
            uploadPlatformDo(platform, params)
        }

        override fun onError(platform: Int, e: Throwable) {
            // A null throwable gives a null message; "error" is the fixed code.
            LiveDataUtils.setValueSafely(bindResult, Resource.error(e.message, "error", platform))
            LiveDataUtils.setValueSafely(loading, false)
        }

        override fun onCancel(platform: Int) {
            // Cancellation is reported as an error with a localized message, so observers handle
            // it like a failed bind.
            LiveDataUtils.setValueSafely(bindResult, Resource.error(R.string.i_cancel.getString(), "error", platform))
            LiveDataUtils.setValueSafely(loading, false)
        }
    }

    fun bindPlatform(platform: Int, activity: Activity) {
        // Platform codes outside 1, 2, 7, 8 and 9 do nothing, so no result is ever posted for
        // them.
        when (platform) {
            1 -> ThirdPartyLogin.loginWithFacebook(activity, loginListener)
            2 -> ThirdPartyLogin.loginWithWechat(activity, loginListener)
            7 -> ThirdPartyLogin.loginWithGooglePlus(activity, loginListener)
            8 -> ThirdPartyLogin.loginWithLine(activity, loginListener)
            9 -> ThirdPartyLogin.loginWithEbbly(activity, loginListener)
        }
    }

    /**
     * Posts the binding; both outcomes report the original platform code and clear loading,
     * matching the rule noted on bindResult.
     */
    private fun uploadPlatformDo(platform: Int, httpParams: HttpParams) {
        val builder = CallbackBuilder<Any>()
        builder.onSuccess {
            LiveDataUtils.setValueSafely(bindResult, Resource.success(platform))
            LiveDataUtils.setValueSafely(loading, false)
        }
        builder.onFailure {
            LiveDataUtils.setValueSafely(bindResult, Resource.error(it.message, it.code, platform))
            LiveDataUtils.setValueSafely(loading, false)
        }
        // Uses SimpleApiCallback rather than ViewModelCallback, so loading changes only where this
        // method and the listener set it.
        addDisposable(HttpRequests.post("v3/users/platform/binding", httpParams, object : SimpleApiCallback<Any>() {
            override fun onSuccess(result: Any?) {
                builder.onSuccessFunc(result)
            }

            override fun onStart() {
                builder.onStartFunc()
            }

            override fun onCompleted() {
                builder.onCompletedFunc()
            }

            override fun onFailure(e: ApiException) {
                builder.onFailureFunc(e)
            }

        }))

    }

    /**
     * Sends a GET with no parameters; in onStart, onCompleted and onFailure the ViewModelCallback
     * super call runs before the builder handler.
     */
    fun loadPlatforms() {
        val builder = CallbackBuilder<List<PlatformBean>>()
        builder.onFailure { LiveDataUtils.setValueSafely(platformList, Resource.error(it.message, it.code)) }
        // A null result passes through the nullable cast as a null list.
        builder.onSuccess { LiveDataUtils.setValueSafely(platformList, Resource.success(it as ArrayList<PlatformBean>?)) }
        addDisposable(HttpRequests.get("v3/users/platform", null, object : ViewModelCallback<List<PlatformBean>>(this) {
            override fun onSuccess(result: List<PlatformBean>?) {
                builder.onSuccessFunc(result)
            }

            override fun onStart() {
                super.onStart()
                builder.onStartFunc()
            }

            override fun onCompleted() {
                super.onCompleted()
                builder.onCompletedFunc()
            }

            override fun onFailure(e: ApiException) {
                super.onFailure(e)
                builder.onFailureFunc(e)
            }
        }))

    }

    /**
     * Posts the platform code to the unbinding endpoint; results land in unbindResult tagged with
     * that code.
     */
    fun unbindPlatform(platform: Int) {
        val params =  HttpParams("platform", platform.toString())
        val builder = CallbackBuilder<Any?>()
        builder.onFailure { LiveDataUtils.setValueSafely(unbindResult, Resource.error(it.message, it.code, platform)) }
        builder.onSuccess { LiveDataUtils.setValueSafely(unbindResult, Resource.success(platform)) }
        addDisposable(HttpRequests.post("v3/users/platform/unbundling", params, object: ViewModelCallback<Any?>(this) {
            override fun onStart() {
                super.onStart()
                builder.onStartFunc()
            }

            override fun onSuccess(result: Any?) {
                builder.onSuccessFunc(result)
            }

            override fun onCompleted() {
                super.onCompleted()
                builder.onCompletedFunc()
            }

            override fun onFailure(e: ApiException) {
                super.onFailure(e)
                builder.onFailureFunc(e)
            }
        }))
    }

    fun loadUserInfo() {
        val builder = CallbackBuilder<Any?>()
        builder.onFailure { LiveDataUtils.setValueSafely(userInfoResult, Resource.error(it.message, it.code)) }
        builder.onSuccess { LiveDataUtils.setValueSafely(userInfoResult, Resource.success()) }
        // If requestUserInfo returns null, no disposable is registered with this ViewModel.
        UserManager.requestUserInfo(object : SimpleApiCallback<Any?>() {
            override fun onStart() {
                builder.onStartFunc()
            }

            override fun onSuccess(result: Any?) {
                builder.onSuccessFunc(result)
            }

            override fun onCompleted() {
                builder.onCompletedFunc()
            }

            override fun onFailure(e: ApiException) {
                builder.onFailureFunc(e)
            }
        })?.let { addDisposable(it) }
    }
}
