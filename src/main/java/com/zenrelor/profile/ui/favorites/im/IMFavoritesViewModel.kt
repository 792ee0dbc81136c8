/*
 * Drives the IM favorites screen: each public method builds HttpParams, fills a CallbackBuilder
 * with start, success, failure and completion handlers, and hands addDisposable a
 * SimpleApiCallback that forwards every event to those handlers. Results leave through three
 * LiveData fields as Resource values. The shared loading from BaseViewModel is raised on start
 * and cleared on success, failure and completion. Calls are independent of each other, and a
 * repeated call simply posts newer resources to the same field.
 */
package com.zenrelor.profile.ui.favorites.im

import androidx.lifecycle.MutableLiveData
import app.model.Resource
import com.google.gson.JsonElement
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.SimpleApiCallback
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.profile.bean.ProfileFavoriteIM
import com.zenrelor.mogosdk.ext.postAsync

/**
 * IM收藏列表view model
 */
class IMFavoritesViewModel: BaseViewModel() {

    /**
     * Receives a loading resource on start, then success or error, so observers can follow each
     * request's state.
     */
    val imListLive = MutableLiveData<Resource<ProfileFavoriteIM>>()
    /**
     * Success carries the collectId passed to cancelFavorite, not the server response, so
     * observers know which item was removed.
     */
    val cancelLive = MutableLiveData<Resource<Int>>()
    /**
     * Success and error results of searchIM are posted here.
     */
    val searchLive = MutableLiveData<Resource<List<ProfileFavoriteIM.Message>>>()

    /**
     * 获取用户的IM收藏列表
     */
    fun getIMList(page:Int = 1, size:Int = 10, loading:Boolean = true){
        // Page and size are sent as strings; with no arguments the request asks for page 1 with
        // size 10.
        val params = HttpParams()
        params.put("page",page.toString())
        params.put("size", size.toString())
        val builder = CallbackBuilder<ProfileFavoriteIM>()
        builder.onSuccess {
            imListLive.postAsync(Resource.Factory.success(it))
            this@IMFavoritesViewModel.loading.value = false
        }
        builder.onFailure {
            imListLive.postAsync(Resource.Factory.error(it.message,it.code))
            this@IMFavoritesViewModel.loading.value = false
        }
        // The loading resource is always posted, but the loading flag is raised only when loading
        // is true, so callers can pass false to fetch without it.
        builder.onStart {
            imListLive.postAsync(Resource.Factory.loading())
            if(loading) this@IMFavoritesViewModel.loading.value = true
        }
        // Clearing the flag here as well as in success and failure keeps it false whichever of
        // those paths runs.
        builder.onCompleted {
            this@IMFavoritesViewModel.loading.value = false
        }
        // The anonymous callback only forwards each event to the builder's lambdas, so the real
        // handling stays in the lambdas above.
        addDisposable(HttpRequests.post("/v3/im/collection-list/message",params,object : SimpleApiCallback<ProfileFavoriteIM>() {
            override fun onCompleted() {
                builder.onCompletedFunc()
            }

            override fun onFailure(e: ApiException) {
                builder.onFailureFunc(e)
            }

            override fun onStart() {
                builder.onStartFunc()
            }

            override fun onSuccess(result: ProfileFavoriteIM) {
                builder.onSuccessFunc(result)
            }
        }))
    }

    /**
     * 取消收藏的IM
     */
    fun cancelFavorite(collectId:Int){
        // The id is sent as the collect_id field.
        val params = HttpParams("collect_id", collectId.toString())
        val builder = CallbackBuilder<JsonElement>()
        builder.onSuccess {
            cancelLive.postAsync(Resource.Factory.success(collectId))
            loading.value = false
        }
        builder.onFailure {
            cancelLive.postAsync(Resource.Factory.error(it.message,it.code))
            loading.value = false
        }
        // Unlike getIMList, this always raises the loading flag and posts no loading resource to
        // cancelLive.
        builder.onStart {
            loading.value = true
        }
        builder.onCompleted {
            loading.value = false
        }
        // Uses post; the JsonElement result is passed to the success
        // handler but not read there.
        addDisposable(HttpRequests.post("v3/im/collection-cancel",params,object : SimpleApiCallback<JsonElement>() {
            override fun onCompleted() {
                builder.onCompletedFunc()
            }

            override fun onFailure(e: ApiException) {
                builder.onFailureFunc(e)
            }

            override fun onStart() {
                builder.onStartFunc()
            }

            override fun onSuccess(result: JsonElement) {
                builder.onSuccessFunc(result)
            }
        }))
    }

    /**
     * 搜索收藏的IM
     */
    fun searchIM(keyString:String){
        val params = HttpParams()
        // The keyword is sent unchanged under the searh_text key as written.
        params.put("searh_text", keyString)
        val builder = CallbackBuilder<ArrayList<ProfileFavoriteIM.Message>>()
        builder.onSuccess {
            searchLive.postAsync(Resource.Factory.success(it))
            loading.value = false
        }
        // Errors from the search are posted to searchLive, so observers of that field receive
        // search failures.
        builder.onFailure {
            searchLive.postAsync(Resource.Factory.error(it.message,it.code))
            loading.value = false
        }
        builder.onStart {
            loading.value = true
        }
        builder.onCompleted {
            loading.value = false
        }
        addDisposable(HttpRequests.post("/v3/im/search",params,object : SimpleApiCallback<ArrayList<ProfileFavoriteIM.Message>>() {
            override fun onCompleted() {
                builder.onCompletedFunc()
            }

            override fun onFailure(e: ApiException) {
                builder.onFailureFunc(e)
            }

            override fun onStart() {
                builder.onStartFunc()
            }

            override fun onSuccess(result: ArrayList<ProfileFavoriteIM.Message>) {
                builder.onSuccessFunc(result)
            }
        }))
    }


}
