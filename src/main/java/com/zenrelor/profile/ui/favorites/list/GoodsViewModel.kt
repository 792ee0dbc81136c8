/*
 * Cancels a favorite through a POST request and reports the outcome through cancelResult and the
 * inherited loading flag. cancelFavorite first fills a CallbackBuilder with handlers. It then
 * passes HttpRequests.post a SimpleApiCallback that forwards each request event to those handlers,
 * and registers the request with addDisposable.
 */
package com.zenrelor.profile.ui.favorites.list

import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonElement
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.SimpleApiCallback
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.profile.bean.ProfileFavoriteCancel
import app.model.Resource
import com.zenrelor.mogosdk.ext.postAsync

class GoodsViewModel : BaseViewModel() {
    /**
     * On success this holds the collectId and position passed to cancelFavorite, not data from the
     * response body.
     */
    val cancelResult = MutableLiveData<Resource<ProfileFavoriteCancel>>()
    // 取消收藏
    fun cancelFavorite(collectId: Int, position: Int) {
        // The server receives the id as the string field collect_id, for example 42 becomes "42".
        val params = HttpParams("collect_id", collectId.toString())
        val builder = CallbackBuilder<JsonElement>().apply {
            onSuccess {
                // The response body is ignored; echoing position back lets an observer remove the
                // item at that list index.
                cancelResult.postAsync(Resource.success(ProfileFavoriteCancel(collectId, position)))
                loading.value = false
            }
            onFailure {
                // The error Resource carries the ApiException message and code, so observers can
                // show the failure.
                cancelResult.postAsync(Resource.error(it.message, it.code))
                // Loading is cleared in the success, failure and completed handlers, so the
                // spinner stops whichever of them runs.
                loading.value = false
            }
            onStart {
                loading.value = true
            }
            onCompleted {
                loading.value = false
            }
        }
        // Forwards the request's callbacks to the handlers set on the builder
        addDisposable(HttpRequests.post("v3/im/collection-cancel", params, object : SimpleApiCallback<JsonElement>() {
            override fun onCompleted() {
                builder.onCompletedFunc.invoke()
            }

            override fun onFailure(e: ApiException) {
                builder.onFailureFunc.invoke(e)
            }

            override fun onStart() {
                builder.onStartFunc.invoke()
            }

            override fun onSuccess(result: JsonElement) {
                builder.onSuccessFunc.invoke(result)
            }
        }))
    }
}
