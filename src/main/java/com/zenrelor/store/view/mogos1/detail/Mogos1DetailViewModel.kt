/*
 * Loads a package detail through a cached HTTP request, publishes loading, error and success
 * states into the detail LiveData, and lets a logged-in user add or remove the shown goods group
 * from their collection. getMogos1PackageDetails has to run first, because it records goodsGroup
 * and sets collectId from the response, and collect and cancelCollection do nothing until those
 * are positive. collect stores the id the server returns and cancelCollection resets it to zero,
 * so the two calls take turns through the shared collectId. Every request is passed to
 * autoDispose.
 */
package com.zenrelor.store.view.mogos1.detail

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
import com.zenrelor.mogosdk.ext.currentValue
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.store.bean.Mogos1PackageDetailApiResponseBean
import app.model.Resource
import com.zenrelor.mogosdk.ext.postAsync
import com.zenrelor.mogosdk.ext.showToast

class Mogos1DetailViewModel : BaseViewModel() {

    /**
     * Zero means no detail has been requested yet, and both collection calls require a positive
     * value.
     */
    private var goodsGroup = 0
    val detail = MutableLiveData<Resource<Mogos1PackageDetailApiResponseBean>>()
    /**
     * Id of the current collection entry, or 0 when the group is not collected.
     */
    var collectId = 0L

    /**
     * 收藏商品
     */
    fun collect() {
        // Both guards fail quietly with no toast, so before any detail load goodsGroup is 0 and
        // nothing is sent.
        if (LoginManager.isLoggedIn() && goodsGroup > 0) {
            val builder = CallbackBuilder<Long>()
            // A null result stores 0, which later blocks cancelCollection.
            builder.onSuccess { result: Long? -> collectId = result ?: 0L }
            builder.onFailure { e -> AppHolder.context.showToast(e.message) }
            // Each event goes to the builder's lambdas, and the super calls let ViewModelCallback
            // do its own handling on start, failure and completion, while onSuccess skips super.
            val callback = object : ViewModelCallback<Long>(this) {
                override fun onStart() {
                    super.onStart()
                    builder.onStartFunc.invoke()
                }

                override fun onSuccess(result: Long?) {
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
            addDisposable(CollectionModel.collectGroupOfType4(goodsGroup, callback))
        }
    }

    /**
     * 取消商品收藏
     */
    fun cancelCollection() {
        // collectId must be positive, so cancelling works only after a successful collect or a
        // detail response flagged as collected.
        if (LoginManager.isLoggedIn() && goodsGroup > 0 && collectId > 0) {
            val currentValue = detail.value
            // The cancel request is sent only once detail holds loaded data, though that data is
            // not read here.
            if (currentValue?.data != null) {
                val builder = CallbackBuilder<Any>()
                // Resetting to 0 allows collect again and blocks a repeated cancel.
                builder.onSuccess { collectId = 0 }
                builder.onFailure { e -> AppHolder.context.showToast(e.message) }
                val callback = object : ViewModelCallback<Any>(this) {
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
                addDisposable(CollectionModel.cancelCollection(collectId, callback))
            }
        }
    }

    /**
     * 拉取流量包详情
     */
    fun getMogos1PackageDetails(goodsGroup: Int) {
        // Stored before the request, so the collection calls target the last requested group even
        // if loading fails.
        this.goodsGroup = goodsGroup
        val params = HttpParams("goods_group", goodsGroup.toString())
        val builder = CallbackBuilder<CacheResult<Mogos1PackageDetailApiResponseBean>>()
        builder.onStart { detail.postAsync(Resource.loading()) }
        builder.onFailure { e: ApiException -> detail.postAsync(Resource.error(e.message, e.code)) }
        builder.onSuccess { cacheResult: CacheResult<Mogos1PackageDetailApiResponseBean>? ->
            val bean = cacheResult?.data
            // collect_id is used only when is_collection equals 1; any other value or a null bean
            // clears collectId.
            collectId = if (bean?.is_collection == 1) bean.collect_id else 0
            // When the cache result has no data, no success or error is posted, so detail stays at
            // its loading state.
            bean?.let {
                // Tag each package list with its package type
                if (!bean.goods_list.day_volume.isNullOrEmpty()) {
                    for (mogos1PackageDetailBean in bean.goods_list.day_volume!!) {
                        // Every item in a nonempty list gets that list's fixed type code, so each
                        // item records which of the four lists it came from.
                        mogos1PackageDetailBean.packageType = 241
                    }
                }
                if (!bean.goods_list.optional_day.isNullOrEmpty()) {
                    for (mogos1PackageDetailBean in bean.goods_list.optional_day!!) {
                        mogos1PackageDetailBean.packageType = 242
                    }
                }
                if (!bean.goods_list.offer_goods.isNullOrEmpty()) {
                    for (mogos1PackageDetailBean in bean.goods_list.offer_goods!!) {
                        mogos1PackageDetailBean.packageType = 244
                    }
                }
                if (!bean.goods_list.big_volume.isNullOrEmpty()) {
                    for (mogos1PackageDetailBean in bean.goods_list.big_volume!!) {
                        mogos1PackageDetailBean.packageType = 243
                    }
                }
                // Posted only after tagging, so observers never see items without packageType set.
                detail.postAsync(Resource.success(bean))
            }
        }
        // The group is part of the cache key, so details for different groups are cached apart;
        // group 5 gives a key ending in goodsGroup=5.
        val cacheKey = "/v3/goods/mifi-detail?goodsGroup=${goodsGroup}"
        // This callback is a SimpleApiCallback with no super calls, so only the builder lambdas
        // react to its events.
        addDisposable(HttpRequests.get("/v3/goods/mifi-detail",
            params,
            object : SimpleApiCallback<CacheResult<Mogos1PackageDetailApiResponseBean>>() {
                override fun onStart() {
                    builder.onStartFunc.invoke()
                }

                override fun onSuccess(result: CacheResult<Mogos1PackageDetailApiResponseBean>?) {
                    builder.onSuccessFunc.invoke(result)
                }

                override fun onFailure(e: ApiException) {
                    builder.onFailureFunc.invoke(e)
                }

                override fun onCompleted() {
                    builder.onCompletedFunc.invoke()
                }
            },
            true,
            cacheKey))
    }

}
