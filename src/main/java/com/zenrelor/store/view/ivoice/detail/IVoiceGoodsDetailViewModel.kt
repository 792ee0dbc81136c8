/*
 * Loads one goods detail record over HTTP and tracks whether the current user has collected it,
 * publishing the load through detailLiveData as Resource states. requestData must run first,
 * because it stores the goodsId that collect and cancelCollection check and sets collectId from
 * the response. collect replaces collectId with the id the server returns, and cancelCollection
 * sends that id and then resets it to zero. Every request's disposable is handed to addDisposable.
 */
package com.zenrelor.store.view.ivoice.detail

import androidx.lifecycle.MutableLiveData
import app.AppHolder
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.SimpleApiCallback
import com.zenrelor.common.http.callabck.ViewModelCallback
import com.zenrelor.common.model.CollectionModel
import com.zenrelor.common.model.LoginManager
import com.zenrelor.http.cache.model.CacheResult
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.store.bean.IVoiceStoreGoodsDetailBean
import app.model.Resource
import com.zenrelor.mogosdk.ext.postAsync
import com.zenrelor.mogosdk.ext.showToast

class IVoiceGoodsDetailViewModel : BaseViewModel() {

    /**
     * Receives loading when a request starts, then either success with the possibly null bean or
     * error with the exception's message and code.
     */
    val detailLiveData = MutableLiveData<Resource<IVoiceStoreGoodsDetailBean>>()

    /**
     * Stays 0 until requestData runs, and collect and cancelCollection do nothing while it is not
     * positive.
     */
    private var goodsId: Int = 0

    // 收藏的ID为0时，表示未收藏
    var collectId: Long = 0L

    /**
     * The SimpleApiCallback below only forwards each stage to the lambdas built here, so those
     * lambdas hold all the handling.
     */
    fun loadGoodsDetail(goodsId: Int) {
        this.goodsId = goodsId
        val params = HttpParams("goods_id", goodsId.toString())

        val callbackBuilder = CallbackBuilder<CacheResult<IVoiceStoreGoodsDetailBean?>?>().apply {
            onStart {
                detailLiveData.postAsync(Resource.loading())
            }
            // collect_id is used only when is_collection is 1, so is_collection 0 with collect_id
            // 7 gives 0, and is_collection 1 with a null collect_id also gives 0; success is
            // posted even when data is null.
            onSuccess {
                // 更新收藏的ID
                val collect = it?.data != null && it.data?.is_collection == 1
                collectId = if (collect) it?.data?.collect_id ?: 0 else 0
                detailLiveData.postAsync(Resource.success(it?.data))
            }

            onFailure {
                detailLiveData.postAsync(Resource.error(it.message, it.code))
            }
        }

        // The last argument embeds goodsId, so each goods id passes HttpRequests a different
        // string.
        val disposable = HttpRequests.get(
            "/v3/ivoice/goods-details",
            params,
            object : SimpleApiCallback<CacheResult<IVoiceStoreGoodsDetailBean?>?>() {
                override fun onStart() {
                    callbackBuilder.onStartFunc()
                }

                override fun onCompleted() {
                    callbackBuilder.onCompletedFunc()
                }

                override fun onFailure(e: ApiException) {
                    callbackBuilder.onFailureFunc(e)
                }

                override fun onSuccess(result: CacheResult<IVoiceStoreGoodsDetailBean?>?) {
                    callbackBuilder.onSuccessFunc(result)
                }
            },
            true,
            "/v3/ivoice/goods-details?goodId=$goodsId"
        )
        addDisposable(disposable)

    }

    /**
     * 点击收藏
     */
    fun collect() {
        // Does nothing without a login, or before requestData has stored a positive goodsId.
        if (LoginManager.isLoggedIn() && goodsId > 0) {
            val callbackBuilder = CallbackBuilder<Long?>().apply {
                // A null id from the server is stored as 0, which marks the goods as not
                // collected; detailLiveData is not updated, so its bean keeps the old collection
                // state.
                onSuccess {
                    _collectId -> collectId = _collectId ?: 0L
                }
                onFailure {
                    AppHolder.context.showToast(it.message)
                }
            }
            // Each override except onSuccess calls super first, so ViewModelCallback, built with
            // this view model, handles the stage before the builder's lambda runs.
            val disposable = CollectionModel.collectGoodsOfType5(goodsId, object : ViewModelCallback<Long>(this) {
                override fun onStart() {
                    super.onStart()
                    callbackBuilder.onStartFunc()
                }

                override fun onCompleted() {
                    super.onCompleted()
                    callbackBuilder.onCompletedFunc()
                }

                override fun onFailure(e: ApiException) {
                    super.onFailure(e)
                    callbackBuilder.onFailureFunc(e)
                }

                override fun onSuccess(result: Long?) {
                    callbackBuilder.onSuccessFunc(result)
                }
            })
            addDisposable(disposable)
        }
    }

    fun cancelCollection() {
        // Also needs a positive collectId, so it does nothing until a detail load or a collect has
        // supplied one.
        if (LoginManager.isLoggedIn() && goodsId > 0 && collectId > 0) {
            val callbackBuilder = CallbackBuilder<Any?>().apply {
                onSuccess {
                    collectId = 0L
                }
                // On failure collectId keeps its old value, so the same cancel can be sent again.
                onFailure {
                    AppHolder.context.showToast(it.message)
                }
            }
            val disposable = CollectionModel.cancelCollection(collectId, object : ViewModelCallback<Any>(this) {
                override fun onStart() {
                    super.onStart()
                    callbackBuilder.onStartFunc()
                }

                override fun onCompleted() {
                    super.onCompleted()
                    callbackBuilder.onCompletedFunc()
                }

                override fun onFailure(e: ApiException) {
                    super.onFailure(e)
                    callbackBuilder.onFailureFunc(e)
                }

                override fun onSuccess(result: Any?) {
                    callbackBuilder.onSuccessFunc(result)
                }
            })
            addDisposable(disposable)
        }
    }
}
