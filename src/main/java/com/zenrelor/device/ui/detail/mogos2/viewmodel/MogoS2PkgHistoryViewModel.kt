/*
 * Loads a device's package orders by status and publishes each result as a Resource on LiveData:
 * status "1" feeds the unused list and status "3" the used list, both through fetchOrderList,
 * which sends a paged GET to the order-list endpoint. Each loader builds a CallbackBuilder whose
 * success and failure lambdas post to one LiveData. It then passes an anonymous callback that
 * forwards every request event to that builder. getOrderTogether runs both status queries at once
 * with Observable.zip and posts one pair of lists. setTopUsingOrder posts to the top-order
 * endpoint and, only after that succeeds, refetches the first unused page into topUsingLiveData.
 */
package com.zenrelor.device.ui.detail.mogos2.viewmodel

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import app.AppHolder
import com.google.gson.reflect.TypeToken
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.ApiCallback
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.SimpleApiCallback
import com.zenrelor.common.http.callabck.ViewModelCallback
import com.zenrelor.device.bean.MogoS2OrderBean
import com.zenrelor.http.IFreeHttp
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import com.zenrelor.http.observer.CallBackObserver
import com.zenrelor.http.pager.PagerList
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import app.model.Resource
import logging.Logger

/**
 * MogoS2的套餐历史页面ViewModel
 */
class MogoS2PkgHistoryViewModel : BaseViewModel() {

    /**
     * 获取未使用列表LiveData
     */
    val unusedListLiveData = MutableLiveData<Resource<PagerList<MogoS2OrderBean>>>()

    /**
     * 获取已使用列表LiveData
     */
    val usedListLiveData = MutableLiveData<Resource<PagerList<MogoS2OrderBean>>>()

    /**
     * 当前最新使用
     */
    val topUsingLiveData = MutableLiveData<Resource<PagerList<MogoS2OrderBean>>>()

    /**
     * 获取未使用列表
     */
    fun getUnUsedList(page: Int, length: Int = 10) {
        // Loading is posted here directly, because this builder sets no onStart handler of its
        // own.
        unusedListLiveData.postValue(Resource.loading())
        val builder = CallbackBuilder<PagerList<MogoS2OrderBean>>().apply {
            onSuccess { unusedListLiveData.postValue(Resource.success(it)) }
            onFailure { unusedListLiveData.postValue(Resource.error(it.message)) }
        }
        // Status "1" selects unused orders, the same status that setTopUsingOrder refetches after
        // pinning an order.
        fetchOrderList("1", page, length, object : SimpleApiCallback<PagerList<MogoS2OrderBean>>() {
            override fun onStart() {
                builder.onStartFunc.invoke()
            }

            override fun onSuccess(result: PagerList<MogoS2OrderBean>) {
                builder.onSuccessFunc.invoke(result)
            }

            override fun onFailure(e: ApiException) {
                builder.onFailureFunc.invoke(e)
            }

            override fun onCompleted() {
                builder.onCompletedFunc.invoke()
            }
        })
    }

    /**
     * 同时获取的未使用和已使用订单列表
     */
    val togetherLiveData = MutableLiveData<Resource<Pair<List<MogoS2OrderBean>?, List<MogoS2OrderBean>?>>>()

    /**
     * 同时获取未使用和已使用的订单列表，出错时两者均为空
     */
    @SuppressLint("CheckResult")
    fun getOrderTogether() {
        // Both queries are fixed to page 1 with length 10, so only the first ten orders of each
        // status are returned.
        val unusedParams = HttpParams().apply {
            put("order_status_list", "1")
            put("page", "1")
            put("length", "10")
        }
        val usedParams = HttpParams().apply {
            put("order_status_list", "3")
            put("page", "1")
            put("length", "10")
        }

        val builder = CallbackBuilder<Pair<List<MogoS2OrderBean>?, List<MogoS2OrderBean>?>>()
            .apply {
                onStart { togetherLiveData.postValue(Resource.loading()) }
                onSuccess { togetherLiveData.postValue(Resource.success(it)) }
                onFailure { togetherLiveData.postValue(Resource.error(it.message)) }
            }

        // zip waits for both responses and emits a single pair. For example, 3 unused and 10 used
        // orders give a pair of a 3-item list and a 10-item list. These calls go through IFreeHttp
        // directly rather than through request().
        addDisposable(Observable.zip<PagerList<MogoS2OrderBean>, PagerList<MogoS2OrderBean>, Pair<List<MogoS2OrderBean>?, List<MogoS2OrderBean>?>>(
            IFreeHttp.get("/v3/mogos2/order-list").params(unusedParams).execute(
                object : TypeToken<PagerList<MogoS2OrderBean>>() {}.type
            ),
            IFreeHttp.get("/v3/mogos2/order-list").params(usedParams).execute(
                object : TypeToken<PagerList<MogoS2OrderBean>>() {}.type
            ),
            BiFunction { t1, t2 ->
                combinePages(t1, t2)
            })
            .onErrorReturn {
                // An error from either request is logged and replaced by (null, null). Such errors
                // therefore reach onSuccess as a pair of nulls rather than the failure path, which
                // matches the "both empty on error" contract.
                Logger.e(it)
                Pair(null, null)
            }
            .subscribeWith(
                CallBackObserver(
                    AppHolder.context,
                    object : SimpleApiCallback<Pair<List<MogoS2OrderBean>?, List<MogoS2OrderBean>?>>() {
                        override fun onStart() {
                            builder.onStartFunc.invoke()
                        }

                        override fun onSuccess(result: Pair<List<MogoS2OrderBean>?, List<MogoS2OrderBean>?>) {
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
            ))
    }

    /**
     * 获取已使用列表
     */
    fun getUsedList(page: Int, length: Int = 10) {
        // As in getUnUsedList, loading is posted before the request because the builder has no
        // onStart handler; status "3" selects used orders.
        usedListLiveData.postValue(Resource.loading())
        val builder = CallbackBuilder<PagerList<MogoS2OrderBean>>().apply {
            onSuccess { usedListLiveData.postValue(Resource.success(it)) }
            onFailure { usedListLiveData.postValue(Resource.error(it.message)) }
        }
        fetchOrderList("3", page, length, object : SimpleApiCallback<PagerList<MogoS2OrderBean>>() {
            override fun onStart() {
                builder.onStartFunc.invoke()
            }

            override fun onSuccess(result: PagerList<MogoS2OrderBean>) {
                builder.onSuccessFunc.invoke(result)
            }

            override fun onFailure(e: ApiException) {
                builder.onFailureFunc.invoke(e)
            }

            override fun onCompleted() {
                builder.onCompletedFunc.invoke()
            }
        })
    }

    /**
     * 将指定订单置顶为正在使用
     */
    fun setTopUsingOrder(orderSn: String) {
        // order_sn is the only parameter and identifies the order to pin as the one in use.
        val params = HttpParams().apply { put("order_sn", orderSn) }
        val builder = CallbackBuilder<Any>().apply {
            // The refetch runs only inside this success handler, so topUsingLiveData shows the
            // first unused page after the pin has taken effect. No loading state is ever posted to
            // it.
            onSuccess {
                //如果使用成功，再请求一次
                val listBuilder = CallbackBuilder<PagerList<MogoS2OrderBean>>().apply {
                    onSuccess { topUsingLiveData.postValue(Resource.success(it)) }
                    onFailure { topUsingLiveData.postValue(Resource.error(it.message)) }
                }
                fetchOrderList("1", 1, 10, object : SimpleApiCallback<PagerList<MogoS2OrderBean>>() {
                    override fun onStart() {
                        listBuilder.onStartFunc.invoke()
                    }

                    override fun onSuccess(result: PagerList<MogoS2OrderBean>) {
                        listBuilder.onSuccessFunc.invoke(result)
                    }

                    override fun onFailure(e: ApiException) {
                        listBuilder.onFailureFunc.invoke(e)
                    }

                    override fun onCompleted() {
                        listBuilder.onCompletedFunc.invoke()
                    }
                })
            }
            // A failed pin posts to the same LiveData as a failed refetch, so observers cannot
            // tell which of the two requests failed.
            onFailure { topUsingLiveData.postValue(Resource.error(it.message)) }
        }
        addDisposable(HttpRequests.post("/v3/mogos2/top-order", params, object : ViewModelCallback<Any>(this@MogoS2PkgHistoryViewModel) {
            override fun onStart() {
                // onStart, onFailure and onCompleted call the ViewModelCallback base before the
                // builder, while onSuccess skips the base and only forwards the result.
                super.onStart()
                builder.onStartFunc.invoke()
            }

            override fun onSuccess(result: Any) {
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
        }))
    }

    /**
     * 按订单状态分页获取订单列表
     */
    fun fetchOrderList(
        orderStatusList: String,
        page: Int,
        length: Int,
        callBack: ApiCallback<PagerList<MogoS2OrderBean>>
    ) {
        // Page and length are sent as strings. Callers pass page 1 for the first page, so a
        // first-page request from elsewhere should also use 1.
        val params = HttpParams()
        params.put("order_status_list", orderStatusList)
        params.put("page", page.toString())
        params.put("length", length.toString())
        // addDisposable() keeps the call, and callBack receives the parsed PagerList or an ApiException.
        addDisposable(HttpRequests.get("/v3/mogos2/order-list", params, callBack))
    }

    private fun combinePages(
        t1: PagerList<MogoS2OrderBean>,
        t2: PagerList<MogoS2OrderBean>
    ): Pair<List<MogoS2OrderBean>?, List<MogoS2OrderBean>?> {
        // Only the item lists are kept, and the paging data of both pages is dropped. Either list
        // may be null, as the pair type allows.
        return Pair(t1.list, t2.list)
    }

}
