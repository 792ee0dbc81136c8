/*
 * Performs the two requests behind the privacy screen: reading the user's info and posting the
 * three privacy flags. Each request fills a CallbackBuilder with handlers. It then passes
 * HttpRequests an anonymous SimpleApiCallback that forwards start, success, failure and completion
 * to those handlers, and registers the returned disposable through addDisposable. Results are
 * published as Resource values, while loading goes true on start and false on success,
 * failure and completion.
 */
package com.zenrelor.profile.ui.privacy

import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonElement
import com.zenrelor.common.bean.UserInfoBean
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.SimpleApiCallback
import com.zenrelor.common.model.UserManager
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import app.model.Resource
import app.live.util.LiveDataUtils

class ProfilePrivacyViewModel : BaseViewModel() {
    /**
     * Holds the outcome of the last info request; on success the activity reads privacy_config
     * from its data.
     */
    val userInfoLiveData: MutableLiveData<Resource<UserInfoBean>> = MutableLiveData()
    /**
     * Holds the outcome of the last privacy update, with any successful response body reduced to
     * its string form.
     */
    val privacyLiveData: MutableLiveData<Resource<String>> = MutableLiveData()

    /*
    * get user info
    * */
    fun getUserInfo() {
        val callback = CallbackBuilder<UserInfoBean>()
        callback.onStart {
            loading.value = true
        }
        callback.onCompleted {
            loading.value = false
        }
        // Non-null data is also stored through UserManager.setUserInfo before publishing; a null
        // result is still published as Resource.success(null).
        callback.onSuccess { data: UserInfoBean? ->
            if (data != null)
                UserManager.setUserInfo(data)
            LiveDataUtils.setValueSafely(userInfoLiveData, Resource.success(data))
            // Loading is cleared here as well as in the completion handler, so it ends whichever
            // of the two callbacks is invoked.
            loading.value = false
        }
        // The error Resource keeps the exception's message and code, and the activity shows that
        // message in a toast.
        callback.onFailure { error: ApiException ->
            LiveDataUtils.setValueSafely(userInfoLiveData, Resource.error(error.message, error.code))
            loading.value = false
        }
        // forwards the request events to the handlers set on the builder
        addDisposable(HttpRequests.get("v3/users/info", null, object : SimpleApiCallback<UserInfoBean>() {
            override fun onCompleted() {
                callback.onCompletedFunc.invoke()
            }

            override fun onFailure(e: ApiException) {
                callback.onFailureFunc.invoke(e)
            }

            override fun onStart() {
                callback.onStartFunc.invoke()
            }

            override fun onSuccess(result: UserInfoBean?) {
                callback.onSuccessFunc.invoke(result)
            }
        }))
    }

    /**
     * update privacy setting
     */
    fun updatePrivacy(canEmail: Boolean, canPhone: Boolean, canMsg: Boolean) {
        // Each flag is encoded as "1" or "0", the same values the activity checks when loading.
        // For example, canEmail=true, canPhone=false and canMsg=true send "1", "0" and "1".
        val params = HttpParams()
        params.put("findYourselfByEmail", if (canEmail) "1" else "0")
        params.put("findYourselfByPhone", if (canPhone) "1" else "0")
        // The negated condition still maps true to "1" and false to "0", like the two lines above.
        params.put("allowStramgersSendMsg", if (!canMsg) "0" else "1")
        val callback = CallbackBuilder<JsonElement>()
        callback.onStart {
            loading.value = true
        }
        callback.onCompleted {
            loading.value = false
        }
        callback.onSuccess { data: JsonElement? ->
            LiveDataUtils.setValueSafely(privacyLiveData, Resource.success(data.toString()))
            loading.value = false
        }
        callback.onFailure { error: ApiException ->
            LiveDataUtils.setValueSafely(privacyLiveData, Resource.error(error.message, error.code))
            loading.value = false
        }
        // forwards the request events to the handlers set on the builder
        addDisposable(HttpRequests.post("v3/users/privacy", params, object : SimpleApiCallback<JsonElement>() {
            override fun onCompleted() {
                callback.onCompletedFunc.invoke()
            }

            override fun onFailure(e: ApiException) {
                callback.onFailureFunc.invoke(e)
            }

            override fun onStart() {
                callback.onStartFunc.invoke()
            }

            override fun onSuccess(result: JsonElement?) {
                callback.onSuccessFunc.invoke(result)
            }
        }))
    }
}
