/*
 * Loads a package's detail for a goods group and tracks whether it is collected.
 * getMogosPackageDetails must run first: it stores goodsGroup and seeds collectId from the
 * response, and collect and cancelCollection do nothing until goodsGroup is positive. Results
 * reach observers through mogosPackageDetails as loading, success or error resources.
 */
package com.zenrelor.store.view.mogos.detail

import androidx.lifecycle.MutableLiveData
import app.AppHolder
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.ApiCallback
import com.zenrelor.common.model.CollectionModel
import com.zenrelor.common.model.LoginManager
import com.zenrelor.http.cache.model.CacheResult
import com.zenrelor.http.model.HttpParams
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.store.bean.MogosPackageDetailApiResponseBean
import app.model.Resource
import com.zenrelor.mogosdk.ext.currentValue
import com.zenrelor.mogosdk.ext.postAsync

class MogosDetailViewModel : BaseViewModel() {

    /**
     * Gets loading when the request starts, then either success with the response data or error
     * with the failure's message and code.
     */
    val mogosPackageDetails = MutableLiveData<Resource<MogosPackageDetailApiResponseBean>>()

    /**
     * Stays 0 until a detail request is made, which keeps collect and cancelCollection inactive.
     */
    private var goodsGroup = 0

    /**
     * 0 means not collected. It is set from the detail response or a collect success, and reset to
     * 0 by a cancel success.
     */
    var collectId = 0L

    fun getMogosPackageDetails(goodsGroup: Int) {
        this.goodsGroup = goodsGroup
        val param = HttpParams("goods_group", goodsGroup.toString())
        // The last argument is a key string that includes goodsGroup.
        addDisposable(HttpRequests.get("/v3/goods/mogos-detail", param,
                object : ApiCallback<CacheResult<MogosPackageDetailApiResponseBean>?>(CallbackBuilder<CacheResult<MogosPackageDetailApiResponseBean>?>().apply {
                        onStart {
                            mogosPackageDetails.postAsync(Resource.loading())
                        }; onSuccess { t ->
                            collectId = if (t != null && t.data != null && t.data?.is_collection == 1) {
                                t.data?.collect_id ?: 0
                            } else {
                                0
                            }
                            // If the response has no data, nothing more is posted, so observers
                            // stay on loading.
                            t?.data?.let {
                                // Tag each package list with its package type
                                it.goods_list.day_volume?.let {
                                    // Each non-null list gets its own fixed packageType code. Null
                                    // lists are skipped.
                                    it.forEach { it.packageType = 241 }
                                }
                                it.goods_list.optional_day?.let {
                                    it.forEach { it.packageType = 242 }
                                }
                                it.goods_list.offer_goods?.let {
                                    it.forEach { it.packageType = 244 }
                                }
                                it.goods_list.big_volume?.let {
                                    it.forEach { it.packageType = 243 }
                                }
                                mogosPackageDetails.postAsync(Resource.success(it))
                            }
                        }; onFailure {
                            mogosPackageDetails.postAsync(Resource.error(it.message, it.code))
                        } }) {}, true, "/v3/goods/mogos-detail?goodsGroup=" + goodsGroup))
    }

    fun cancelCollection() {
        if (LoginManager.isLoggedIn()) {
            if (goodsGroup > 0) {
                // Cancelling needs a known collect id and an already loaded detail.
                if (collectId > 0 && mogosPackageDetails.currentValue()?.data != null) {
                    addDisposable(CollectionModel.cancelCollection(collectId,
                            CallbackBuilder<Any>()
                                    .onSuccess {
                                        // After this, cancelling again does nothing until collect
                                        // sets a new id.
                                        collectId = 0
                                    }.onFailure {
                                        // On failure collectId is left as it was, and only a toast
                                        // is shown.
                                        AppHolder.context.showToast(it.message)
                                    }.let { object : ApiCallback<Any>(it) {} }))
                }
            }
        }


    }

    fun collect() {
        if (LoginManager.isLoggedIn()) {
            if (goodsGroup > 0) {
                addDisposable(CollectionModel.collectGroupOfType3(goodsGroup, CallbackBuilder<Long>()
                        .onSuccess {
                            // A null id becomes 0, so a later cancelCollection is skipped.
                            collectId = it ?: 0
                        }.onFailure {
                            AppHolder.context.showToast(it.message)
                        }.let { object : ApiCallback<Long>(it) {} }))
            }
        }

    }
}
