/*
 * Keeps three LiveData streams for the rewards screen: the list of items that can be exchanged,
 * the result of an exchange request, and the current user's info. Each request method builds a
 * CallbackBuilder whose success and failure actions post a Resource to its LiveData. It then
 * passes an anonymous HTTP callback that forwards onStart, onSuccess, onFailure and onCompleted to
 * the builder's matching actions. Screens observe the LiveData through the getters, and every call
 * posts a fresh Resource.
 */
package com.zenrelor.profile.ui.rewards.main

import androidx.lifecycle.MutableLiveData
import com.zenrelor.common.bean.UserInfoBean
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.SimpleApiCallback
import com.zenrelor.common.http.callabck.ViewModelCallback
import com.zenrelor.common.model.UserManager
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.profile.bean.ProfileIRewardListBean
import app.model.Resource
import com.zenrelor.mogosdk.ext.postAsync

class ProfileIRewardMainModel : BaseViewModel() {
    /**
     * Holds the latest list result. A success carries the server list as it came, which may be
     * null, and an error carries the exception's message and code.
     */
    private val convertList = MutableLiveData<Resource<ArrayList<ProfileIRewardListBean>?>>()
    private val exchangeResult = MutableLiveData<Resource<Any?>>()
    private val userInfo = MutableLiveData<Resource<UserInfoBean?>>()

    fun getConvertListLiveData() = convertList
    //兑换列表
    fun fetchConvertList() {
        // The callback below forwards all four lifecycle events to this builder, so its start and
        // completed actions run as well as the two set here.
        val builder = CallbackBuilder<ArrayList<ProfileIRewardListBean>?>().apply {
            onSuccess { result ->
                convertList.postAsync(Resource.success(result, null))
            }
            onFailure { e ->
                convertList.postAsync(Resource.error(msg = e.message, code = e.code))
            }
        }

        val disposable = HttpRequests.get(
            url = "v3/irewards/list",
            params = null,
            callback = object : SimpleApiCallback<ArrayList<ProfileIRewardListBean>?>() {
                override fun onStart() {
                    builder.onStartFunc.invoke()
                }

                override fun onSuccess(result: ArrayList<ProfileIRewardListBean>?) {
                    builder.onSuccessFunc.invoke(result)
                }

                override fun onFailure(e: ApiException) {
                    builder.onFailureFunc.invoke(e)
                }

                override fun onCompleted() {
                    builder.onCompletedFunc.invoke()
                }
            }
        )
        addDisposable(disposable)
    }

    fun getExchangeLiveData() = exchangeResult

    //立即兑换
    fun goConvert(id: Int) {
        val params = HttpParams()
        // The id is sent as a string parameter, so 42 becomes "42".
        params.put("id", id.toString())
        val builder = CallbackBuilder<Any?>().apply {
            onSuccess {
                // The response body is dropped. Observers only learn that the exchange worked,
                // through a success Resource whose data is null.
                exchangeResult.postAsync(Resource.success(null, null))
            }
            onFailure { e ->
                exchangeResult.postAsync(Resource.error(msg = e.message, code = e.code))
            }
        }
        HttpRequests.post(
            url = "v3/irewards/exchange",
            params = params,
            callback = object : ViewModelCallback<Any?>(this@ProfileIRewardMainModel) {
                override fun onStart() {
                    super.onStart()
                    builder.onStartFunc.invoke()
                }

                override fun onSuccess(result: Any?) {
                    builder.onSuccessFunc.invoke(result)
                }

                override fun onFailure(e: ApiException) {
                    super.onFailure(e)
                    builder.onFailureFunc.invoke(e)
                }

                override fun onCompleted() {
                    super.onCompleted()
                    builder.onCompletedFunc.invoke()
                }
            }
        )
    }

    fun getUserInfoLiveData() = userInfo

    //用户信息
    fun fetchUserInfo() {
        val builder = CallbackBuilder<UserInfoBean?>().apply {
            onSuccess { result ->
                result?.let {
                    // The save runs before the post, so it has happened by the time observers are
                    // notified.
                    UserManager.setUserInfo(it)
                }
                userInfo.postAsync(Resource.success(data = result))
            }
            onFailure { e ->
                userInfo.postAsync(Resource.error(msg = e.message, code = e.code))
            }
        }
        val disposable = HttpRequests.get(
            url = "v3/users/info",
            params = null,
            callback = object : SimpleApiCallback<UserInfoBean?>() {
                override fun onStart() {
                    builder.onStartFunc.invoke()
                }

                override fun onSuccess(result: UserInfoBean?) {
                    builder.onSuccessFunc.invoke(result)
                }

                override fun onFailure(e: ApiException) {
                    builder.onFailureFunc.invoke(e)
                }

                override fun onCompleted() {
                    builder.onCompletedFunc.invoke()
                }
            }
        )
        // Registers the returned disposable with the base view model.
        addDisposable(disposable)
    }
}
