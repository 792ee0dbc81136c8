/*
 * Fetches the user's favourite goods list and cancels a single favourite over HTTP, and publishes
 * the outcome of each through its own LiveData. Each request method first fills a CallbackBuilder
 * with start, success, failure and completion actions. It then passes an anonymous
 * SimpleApiCallback that forwards every request event to the matching action. The returned request
 * handle is passed to addDisposable. cancelFavorite also drives the inherited loading flag, while
 * getGoods reports progress only through goodsResult.
 */
package com.zenrelor.profile.ui.favorites.goods

import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonElement
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.SimpleApiCallback
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.profile.bean.ProfileFavoriteCancel
import com.zenrelor.profile.bean.ProfileFavoriteGoodsBean
import app.model.Resource
import app.live.util.LiveDataUtils

class GoodsFavoritesViewModel : BaseViewModel() {

    /**
     * Emits loading, success or error for the list, and it only emits loading when getGoods is
     * called with loading set to true.
     */
    val goodsResult = MutableLiveData<Resource<ProfileFavoriteGoodsBean>>()

    /**
     * On success this carries the arguments given to cancelFavorite rather than server data, so
     * observers know which row was cancelled.
     */
    val cancelResult = MutableLiveData<Resource<ProfileFavoriteCancel>>()

    fun cancelFavorite(collectId: Int, position: Int, goodsType: Int) {
        val params = HttpParams("collect_id", collectId.toString())

        val builder = CallbackBuilder<JsonElement>().apply {
            onSuccess {
                // The response body is ignored, so collectId 42 at position 3 produces a success
                // that holds 42, 3 and the same goodsType.
                LiveDataUtils.setValueSafely(cancelResult, Resource.success(ProfileFavoriteCancel(collectId, position, goodsType)))
                loading.value = false
            }
            onFailure {
                // The error state keeps the ApiException's message and code for the observer.
                LiveDataUtils.setValueSafely(cancelResult, Resource.error(it.message, it.code))
                loading.value = false
            }
            onStart {
                // Success, failure and completion all reset the flag, so whichever event ends the
                // request also clears the indicator.
                loading.value = true
            }
            onCompleted {
                loading.value = false
            }
        }


        // Registering the returned handle with the base class lets the request be disposed
        // together with the ViewModel.
        addDisposable(HttpRequests.post(
            "v3/im/collection-cancel",
            params,
            // forwards each request event to the matching builder action
            object : SimpleApiCallback<JsonElement>() {
                override fun onStart() {
                    builder.onStartFunc.invoke()
                }

                override fun onSuccess(result: JsonElement) {
                    builder.onSuccessFunc.invoke(result)
                }

                override fun onFailure(e: ApiException) {
                    builder.onFailureFunc.invoke(e)
                }

                override fun onCompleted() {
                    builder.onCompletedFunc.invoke()
                }
            }
        ))
    }

    /**
     * Passing false skips the loading state, so the current content stays on screen during a
     * silent reload, while success and error are still emitted.
     */
    fun getGoods(loading: Boolean = true) {
        val params = HttpParams()
        val builder = CallbackBuilder<ProfileFavoriteGoodsBean>().apply {
            onStart {
                if (loading) LiveDataUtils.setValueSafely(goodsResult, Resource.loading())
            }
            onSuccess {
                LiveDataUtils.setValueSafely(goodsResult, Resource.success(it))
            }
            onFailure {
                LiveDataUtils.setValueSafely(goodsResult, Resource.error(it.message, it.code))
            }
        }
        addDisposable(
            HttpRequests.get(
                "/v3/im/collection-list/goods",
                params,
                // forwards each request event to the matching builder action
                object : SimpleApiCallback<ProfileFavoriteGoodsBean>() {
                    override fun onStart() {
                        builder.onStartFunc.invoke()
                    }

                    override fun onSuccess(result: ProfileFavoriteGoodsBean) {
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
        )
    }
}
