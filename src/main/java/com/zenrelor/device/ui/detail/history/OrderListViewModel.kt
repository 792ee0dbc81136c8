/*
 * Loads a device's order history in pages, split into used and unused orders, and loads a list of
 * recommended store packages. Each fetch method builds query parameters, wires a CallbackBuilder
 * whose start, success and failure blocks post a Resource state to one LiveData, and forwards the
 * request callback's events into those blocks. All order queries share one page counter.
 * requestUnusedOrders instead returns the request as an Observable for the caller to subscribe to.
 */
package com.zenrelor.device.ui.detail.history

import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.zenrelor.common.bean.StoreShelvesBean
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.SimpleApiCallback
import com.zenrelor.common.utils.CountryUtils
import com.zenrelor.device.bean.MogosOrderListBean
import com.zenrelor.http.IFreeHttp
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import com.zenrelor.http.pager.PagerList
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.ArrayList
import kotlin.Pair
import logging.Logger
import app.model.Resource

class OrderListViewModel : BaseViewModel() {

    /**
     * Each value pairs the isRefresh flag of the request that produced it with a Resource that
     * goes loading, then success or error; postValue is used, so callbacks may post from any
     * thread.
     */
    val unusedOrders = MutableLiveData<Pair<Boolean, Resource<PagerList<MogosOrderListBean>>>>()
    val usedOrders = MutableLiveData<Pair<Boolean, Resource<PagerList<MogosOrderListBean>>>>()
    val hotRecommend = MutableLiveData<Pair<Boolean, Resource<List<StoreShelvesBean.Shelve>>>>()

    /**
     * One counter serves both order lists: a refresh sets it to 1 and each successful fetch
     * advances it, so loading used orders also moves the position for unused orders.
     */
    private var page = 1
    /**
     * Used as the page size when fetchUsedOrders or fetchUnusedOrders is called without one.
     */
    private val defaultPageSize = 20

    fun fetchUsedOrders(
        isRefresh: Boolean,
        cardId: String?,
        isMogo: Boolean,
        pageSize: Int? = defaultPageSize
    ) {
        // Without a refresh the request continues from the stored page, so a new list must pass
        // isRefresh to start from the first page.
        if (isRefresh) {
            page = 1
        }
        val httpParams = HttpParams()
        val url: String
        // Mogo devices are queried by iccid on the mogos endpoint, others by imei on the mifi
        // endpoint; a null cardId is sent as an empty string.
        if (isMogo) {
            httpParams.put("iccid", cardId ?: "")
            url = "/v3/mogos/order-list"
        } else {
            httpParams.put("imei", cardId ?: "")
            url = "/v3/mifi/order-list"
        }
        // Used orders send type 2, unused orders send type 1; otherwise the two queries are
        // identical.
        httpParams.put("type", "2")
        httpParams.put("page", page.toString())
        httpParams.put("size", pageSize.toString())
        val builder = CallbackBuilder<PagerList<MogosOrderListBean>>()
        builder.onStart {
            usedOrders.postValue(Pair(isRefresh, Resource.loading()))
        }
        // Example: a refresh sends page=1, success sets page to 2, and the next non-refresh call
        // asks for page 2.
        builder.onSuccess {
            page += 1
            usedOrders.postValue(Pair(isRefresh, Resource.success(it)))
        }
        builder.onFailure {
            // The ApiException is dropped, so observers get an error state with an empty message
            // and no cause.
            usedOrders.postValue(Pair(isRefresh, Resource.error("")))
        }
        // The anonymous callback only relays each event to the matching builder block, and
        // addDisposable ties the request to the view model's disposables.
        addDisposable(HttpRequests.get(url, httpParams, object : SimpleApiCallback<PagerList<MogosOrderListBean>>() {
            override fun onCompleted() {
                builder.onCompletedFunc.invoke()
            }

            override fun onFailure(e: ApiException) {
                builder.onFailureFunc.invoke(e)
            }

            override fun onStart() {
                builder.onStartFunc.invoke()
            }

            override fun onSuccess(result: PagerList<MogosOrderListBean>) {
                builder.onSuccessFunc.invoke(result)
            }
        }))
    }

    /**
     * The page counter is read but never advanced here, so repeated calls without isRefresh keep
     * asking for the same page.
     */
    fun requestUnusedOrders(
        isRefresh: Boolean,
        cardId: String?,
        isMogo: Boolean,
        pageSize: Int?
    ): Observable<PagerList<MogosOrderListBean>?> {
        if (isRefresh) {
            page = 1
        }
        val httpParams = HttpParams()
        val url: String
        if (isMogo) {
            httpParams.put("iccid", cardId ?: "")
            url = "/v3/mogos/order-list"
        } else {
            httpParams.put("imei", cardId ?: "")
            url = "/v3/mifi/order-list"
        }
        httpParams.put("type", "1")
        httpParams.put("page", page.toString())
        httpParams.put("size", pageSize.toString())
        return IFreeHttp.get(url)
            .params(httpParams)
            .execute<PagerList<MogosOrderListBean>?>(object :
                TypeToken<PagerList<MogosOrderListBean>>() {}.type)
            .onErrorReturn {
                onLoadError(
                    it
                )
            }
    }

    /**
     * Works like fetchUsedOrders with type 1, posting to unusedOrders and advancing the same
     * shared page on success.
     */
    fun fetchUnusedOrders(
        isRefresh: Boolean,
        cardId: String?,
        isMogo: Boolean,
        pageSize: Int? = defaultPageSize
    ) {
        if (isRefresh) {
            page = 1
        }
        val httpParams = HttpParams()
        val url: String
        if (isMogo) {
            httpParams.put("iccid", cardId ?: "")
            url = "/v3/mogos/order-list"
        } else {
            httpParams.put("imei", cardId ?: "")
            url = "/v3/mifi/order-list"
        }
        httpParams.put("type", "1")
        httpParams.put("page", page.toString())
        httpParams.put("size", pageSize.toString())
        val builder = CallbackBuilder<PagerList<MogosOrderListBean>>()
        builder.onStart {
            unusedOrders.postValue(Pair(isRefresh, Resource.loading()))
        }
        builder.onSuccess {
            page += 1
            unusedOrders.postValue(Pair(isRefresh, Resource.success(it)))
        }
        builder.onFailure {
            unusedOrders?.postValue(Pair(isRefresh, Resource.error("")))
        }
        addDisposable(HttpRequests.get(url, httpParams, object : SimpleApiCallback<PagerList<MogosOrderListBean>>() {
            override fun onCompleted() {
                builder.onCompletedFunc.invoke()
            }

            override fun onFailure(e: ApiException) {
                builder.onFailureFunc.invoke(e)
            }

            override fun onStart() {
                builder.onStartFunc.invoke()
            }

            override fun onSuccess(result: PagerList<MogosOrderListBean>) {
                builder.onSuccessFunc.invoke(result)
            }
        }))
    }

    /**
     * Holds only the most recent recommend request, so cancelRecommend can reach that one alone.
     */
    private var disposable: Disposable? = null

    fun cancelRecommend() {
        disposable?.apply {
            // A request that is already disposed is left alone.
            if (!isDisposed) dispose()
        }
    }

    /**
     * Queries recommended packages by the country code from CountryUtils and the given type.
     */
    fun fetchHotRecommend(type: String, isRefresh: Boolean) {
        val httpParams = HttpParams()
        httpParams.put("country_code", CountryUtils.currentCountryIso())
        httpParams.put("type", type)
        val builder = CallbackBuilder<ArrayList<StoreShelvesBean.Shelve>>()
        builder.onStart {
            hotRecommend.postValue(Pair(isRefresh, Resource.loading()))
        }
        builder.onSuccess {
            hotRecommend.postValue(Pair(isRefresh, Resource.loading()))
            hotRecommend.postValue(Pair(isRefresh, Resource.success(it)))
        }
        builder.onFailure {
            hotRecommend.postValue(Pair(isRefresh, Resource.error("")))
        }
        // The request is kept in disposable for cancelRecommend and also registered with
        // addDisposable, so either path can end it.
        disposable = HttpRequests.get(
            "v4/store/recommend-packages",
            httpParams,
            object : SimpleApiCallback<ArrayList<StoreShelvesBean.Shelve>>() {
                override fun onCompleted() {
                    builder.onCompletedFunc.invoke()
                }

                override fun onFailure(e: ApiException) {
                    builder.onFailureFunc.invoke(e)
                }

                override fun onStart() {
                    builder.onStartFunc.invoke()
                }

                override fun onSuccess(result: ArrayList<StoreShelvesBean.Shelve>) {
                    builder.onSuccessFunc.invoke(result)
                }
            }
        )
        disposable?.apply {
            addDisposable(this)
        }
    }

    // Logs the failure and hands an empty page to the stream (RxJava refuses a null in its place).
    private fun onLoadError(e: Throwable): PagerList<MogosOrderListBean>? {
        Logger.e(e)
        return PagerList()
    }
}
