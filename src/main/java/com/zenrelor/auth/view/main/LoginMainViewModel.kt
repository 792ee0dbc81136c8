/*
 * Runs a third-party sign-in, then trades its result for an app session. thirdPartyLogin records
 * the platform and hands the activity and one shared listener to ThirdPartyLogin. The listener's
 * onComplete packs the returned identity into HttpParams and calls login, which posts it to the
 * server. On success, the authorization and user info are stored through UserManager and
 * LoginManager before a success Resource reaches resultLiveData; every failure posts an error
 * Resource instead.
 */
package com.zenrelor.auth.view.main

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.zenrelor.auth.R
import com.zenrelor.auth.bean.LoginResultBean
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.SimpleApiCallback
import com.zenrelor.common.model.LoginManager
import com.zenrelor.common.model.UserManager
import com.zenrelor.common.router.service.IIMDeleteMsgHistoryService
import com.zenrelor.common.utils.ThirdPartyLogin
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.alibaba.android.arouter.launcher.ARouter
import app.model.Resource
import app.appsettings.EncodeUtils
import com.zenrelor.mogosdk.ext.postAsync

class LoginMainViewModel : BaseViewModel() {

    /**
     * Every platform uses this one listener. The platform argument, not the caller, decides which
     * extra field is sent.
     */
    private val listener = object : ThirdPartyLogin.LoginListener {
        override fun onComplete(
            platform: Int,
            uid: String?,
            username: String?,
            iconUrl: String?,
            openidOrEmail: String?
        ) {
            // The name is stored before the request, so the view model keeps it even if the server
            // call fails.
            this@LoginMainViewModel.userName = username
            val httpParams = HttpParams()
            httpParams.put("uid", uid)
            httpParams.put("name", username ?: "")
            // Only the icon URL is encoded. A null icon becomes an encoded empty string, while a
            // null uid is put as is.
            httpParams.put("picture_url", EncodeUtils.urlEncode(iconUrl ?: ""))
            httpParams.put("platform", "$platform")
            // Platforms 1 and 7 send the last argument as email only when it has text, and also
            // store it in email. Platform 2 always sends it as openid, even when it is null. Any
            // other platform adds neither field.
            when (platform) {
                1 -> {
                    if (!openidOrEmail.isNullOrBlank()) {
                        httpParams.put("email", openidOrEmail)
                        this@LoginMainViewModel.email = openidOrEmail
                    }
                }
                2 -> {
                    httpParams.put("openid", openidOrEmail)
                }
                7 -> {
                    if (openidOrEmail.isNullOrBlank().not()) {
                        httpParams.put("email", openidOrEmail)
                        this@LoginMainViewModel.email = openidOrEmail
                    }
                }
            }
            login(httpParams)
        }

        // Clears loading first. If the error is null or has no message, the R.string.request_error
        // text is used instead.
        override fun onError(platform: Int, err: Throwable) {
            loading.postAsync(false)
            resultLiveData.postAsync(Resource.error(err?.message ?: R.string.request_error.getString()))
        }

        override fun onStart(platform: Int) {
            loading.postAsync(true)
        }

        override fun onCancel(platform: Int) {
            loading.postAsync(false)
        }
    }

    /**
     * Only thirdPartyLogin writes this, so it holds the last platform requested, even a value that
     * starts no sign-in.
     */
    var platform = 0
        private set

    var email: String? = null
    var userName: String? = null
    val resultLiveData = MutableLiveData<Resource<LoginResultBean>>()
    /**
     * Posts to v3/users/partylogin. The anonymous SimpleApiCallback only forwards each event to
     * the matching builder action, so the outcome logic lives in the lambdas registered below.
     */
    private fun login(httpParams: HttpParams) {
        loading.postValue(true)
        val builder =
            CallbackBuilder<LoginResultBean>()
        builder.onSuccess { bean ->
            if (bean != null) {
                UserManager.setUserInfo(bean.user_info)

                LoginManager.apply {
                    saveAuthorization(bean.authorization)
                    saveLastUser(bean.user_info)
                    // login runs only after both the authorization and the user info are
                    // saved.
                    login()
                }
            }
            // When the IM service is present, its message history is cleared before success is reported
            ARouter.getInstance().navigation(IIMDeleteMsgHistoryService::class.java)?.apply {
                deleteMsgHistory {
                    loading.postValue(false)
                    resultLiveData.postAsync(Resource.success(bean))
                }?.let { addDisposable(it) }
            } ?: run {
                loading.postValue(false)
                resultLiveData.postAsync(Resource.success(bean))
            }
        }
        builder.onFailure {
            loading.postValue(false)
            resultLiveData.postAsync(Resource.error(
                    it.message,
                    it.code,
                    if (it.dataWhenNotOk != null) it.dataWhenNotOk as LoginResultBean else null
                ))
        }
        addDisposable(
            HttpRequests.post(
                "v3/users/partylogin",
                httpParams,
                object : SimpleApiCallback<LoginResultBean>() {
                    override fun onCompleted() {
                        builder.onCompletedFunc.invoke()
                    }

                    override fun onFailure(e: ApiException) {
                        builder.onFailureFunc.invoke(e)
                    }

                    override fun onStart() {
                        builder.onStartFunc.invoke()
                    }

                    override fun onSuccess(result: LoginResultBean?) {
                        builder.onSuccessFunc.invoke(result)
                    }
                }
            )
        )
    }

    fun thirdPartyLogin(activity: Activity, platform: Int) {
        this.platform = platform
        // Only platforms 1 to 5 start a sign-in. Any other value just updates platform and leaves
        // loading untouched.
        when (platform) {
            1 -> {
                ThirdPartyLogin.loginWithWechat(activity, listener)
            }
            2 -> {
                ThirdPartyLogin.loginWithEbbly(activity, listener)
            }
            3 -> {
                ThirdPartyLogin.loginWithFacebook(activity, listener)
            }
            4 -> {
                ThirdPartyLogin.loginWithLine(activity, listener)
            }
            5 -> {
                ThirdPartyLogin.loginWithGooglePlus(activity, listener)
            }
        }
    }

}
