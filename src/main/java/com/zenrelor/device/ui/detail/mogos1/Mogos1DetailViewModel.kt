/*
 * Loads device details by IMEI: the package in use, the remaining data, and a first page of
 * orders. Remaining data goes through a callback builder whose handlers post pending, success or
 * error states to residual. Each state is paired with the refresh flag. The combined load zips the
 * in-use package request with the order list request from an OrderListViewModel, then posts both
 * results at once to pages and to that model's listData. Every subscription is passed to
 * addDisposable.
 */
package com.zenrelor.device.ui.detail.mogos1

import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.SimpleApiCallback
import com.zenrelor.device.bean.Mogos1UsingPackageBean
import com.zenrelor.device.bean.MogosOrderListBean
import com.zenrelor.device.bean.MogosResidualBean
import com.zenrelor.device.ui.detail.history.OrderListViewModel
import com.zenrelor.http.IFreeHttp
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import com.zenrelor.http.observer.CallBackObserver
import com.zenrelor.http.pager.PagerList
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import app.AppHolder
import app.model.Resource
import logging.Logger
import io.reactivex.Observable

class Mogos1DetailViewModel : BaseViewModel() {
    /**
     * 在用流量包
     */
    val pages = MutableLiveData<Resource<Mogos1UsingPackageBean>>()
    /**
     * 流量总剩余
     */
    val residual = MutableLiveData<Resource<Pair<MogosResidualBean?, Boolean>>>()

    /**
     * Reports the error and puts a package marked empty in its place, so this source emits a value
     * instead of ending the stream with an error.
     */
    private fun errorToEmptyPackage(it: Throwable): Mogos1UsingPackageBean {
        Logger.e(it)
        return Mogos1UsingPackageBean(isEmptyPackage = true)
    }

    /**
     * Reports the error and returns two nulls; refreshAll only uses it for logging and the error
     * is still delivered to onFailure.
     */
    private fun errorToEmptyPair(it: Throwable): Pair<Mogos1UsingPackageBean?, PagerList<MogosOrderListBean>?> {
        Logger.e(it, "数据出错")
        return null to null
    }

    /**
     * Only builds the Observable; nothing is sent until it is subscribed. Errors turn into an
     * empty package through errorToEmptyPackage.
     */
    fun getUsingPackage(imei: String): Observable<Mogos1UsingPackageBean> {
        val params = HttpParams()
        params.put("imei", imei)
        return IFreeHttp.get("/v3/mifi/using-package")
                .params(params)
                .execute<Mogos1UsingPackageBean>(
                        object : TypeToken<Mogos1UsingPackageBean>() {}.type
                )
                .onErrorReturn(::errorToEmptyPackage)
    }

    /**
     * Every posted pair carries isRefresh in its second slot, so observers can tell a refresh from
     * a first load. On failure the bean slot is null and the error's code is kept.
     */
    fun loadUsingPackage(imei: String, isRefresh: Boolean = false) {
        val params = HttpParams()
        params.put("imei", imei)
        val builder = CallbackBuilder<MogosResidualBean>()
        builder.onStart {
            residual.postValue(Resource.loading(null to isRefresh))
        }
        builder.onSuccess {
            residual.postValue(Resource.success(it to isRefresh))
        }
        builder.onFailure {
            residual.postValue(Resource.error("", it.code, null to isRefresh))
        }
        // The callback forwards every request event to the builder's handlers
        addDisposable(HttpRequests.get("/v3/mifi/mifi-residual", params, object : SimpleApiCallback<MogosResidualBean>() {
            override fun onStart() {
                builder.onStartFunc()
            }

            override fun onSuccess(result: MogosResidualBean?) {
                builder.onSuccessFunc(result)
            }

            override fun onFailure(e: ApiException) {
                builder.onFailureFunc(e)
            }

            override fun onCompleted() {
                builder.onCompletedFunc()
            }
        }))
    }

    /**
     * 组合一下拉去数据
     */
    fun refreshAll(imei: String, listModel: OrderListViewModel) {
        // Zip pairs the first item of each source and emits only once both have emitted. The order
        // list comes as an empty page when its request fails; any other failure in the zip is logged
        // through errorToEmptyPair and reaches the observer, so the failure handler runs.
        val observable: Observable<Pair<Mogos1UsingPackageBean?, PagerList<MogosOrderListBean>?>> = Observable.zip(
                getUsingPackage(imei),
                listModel.requestUnusedOrders(true, imei, false, 3)
        ) { first, second ->
            Pair<Mogos1UsingPackageBean?, PagerList<MogosOrderListBean>?>(first, second)
        }
                .doOnError { errorToEmptyPair(it) }

        val callbackBuilder = CallbackBuilder<Pair<Mogos1UsingPackageBean?, PagerList<MogosOrderListBean>?>>()
        callbackBuilder.onStart {
            pages.postValue(Resource.loading())
        }
        // Either part may be null, and a null is posted as a success without change. The list goes
        // out tagged true before pages is updated.
        callbackBuilder.onSuccess { result ->
            val checkedPackage = result?.first
            val list = result?.second
            listModel.unusedOrders.postValue(true to Resource.success(list))
            pages.postValue(Resource.success(checkedPackage))
        }
        // The same message goes to both LiveData so the list and the package view show the failure
        // together.
        callbackBuilder.onFailure { e ->
            listModel.unusedOrders.postValue(true to Resource.error(e.message))
            pages.postValue(Resource.error(e.message))
            Logger.e(e)
        }
        val callback = object : SimpleApiCallback<Pair<Mogos1UsingPackageBean?, PagerList<MogosOrderListBean>?>>() {
            override fun onStart() {
                callbackBuilder.onStartFunc()
            }

            override fun onSuccess(result: Pair<Mogos1UsingPackageBean?, PagerList<MogosOrderListBean>?>?) {
                callbackBuilder.onSuccessFunc(result)
            }

            override fun onFailure(e: ApiException) {
                callbackBuilder.onFailureFunc(e)
            }

            override fun onCompleted() {
                callbackBuilder.onCompletedFunc()
            }
        }
        // CallBackObserver gets the app context and the forwarding callback, and the resulting
        // disposable is registered with addDisposable.
        addDisposable(observable.subscribeWith(CallBackObserver(AppHolder.context, callback)))
    }

}
