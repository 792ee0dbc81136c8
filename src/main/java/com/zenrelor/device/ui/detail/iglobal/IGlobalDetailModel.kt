/*
 * Loads the iGlobal detail data by running two HTTP requests, the in-use package and a short order
 * list, and publishes the combined pair to liveData as a loading, success or error Resource.
 * Observable.zip waits for one value from each request and pairs them, and any error in either
 * request is logged and passed on. CallBackObserver drives a SimpleApiCallback, which
 * forwards each lifecycle event to the matching CallbackBuilder action, so the builder's handlers
 * are what update liveData. The subscription is registered with addDisposable.
 */
package com.zenrelor.device.ui.detail.iglobal

import androidx.lifecycle.MutableLiveData
import app.AppHolder
import com.google.gson.reflect.TypeToken
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.SimpleApiCallback
import com.zenrelor.device.bean.IGlobalUsedBean
import com.zenrelor.device.bean.IGlobalUsingBean
import com.zenrelor.http.IFreeHttp
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import com.zenrelor.http.observer.CallBackObserver
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import app.model.Resource
import app.live.util.LiveDataUtils

/**
 * 入口 ViewModel，用于包括“正在使用的套餐”和“最近使用”
 */
class IGlobalDetailModel : BaseViewModel() {

    /**
     * 获取到的数据内容
     */
    val liveData: MutableLiveData<Resource<Pair<IGlobalUsingBean?, IGlobalUsedBean?>>> =
        MutableLiveData()

    private fun getUsingPackage(): Observable<IGlobalUsingBean> {
        return IFreeHttp.get("/v3/iglobal/using-package")
            .execute<IGlobalUsingBean>(object : TypeToken<IGlobalUsingBean>() {}.type)
            .onErrorReturn {
                // A null-data ApiException becomes a placeholder IGlobalUsingBean(true), so the
                // zip still receives a value when nothing is in use; every other error is
                // rethrown.
                if (it is ApiException && it.isNullDataException) {
                    IGlobalUsingBean(true)
                } else {
                    throw it
                }
            }
    }

    private fun getUsedPackage(): Observable<IGlobalUsedBean> {
        val params = HttpParams()
        // Asks for the first page with a size of four entries only.
        params.put("page", "1")
        params.put("size", "4")
        return IFreeHttp
            .get("/v3/iglobal/order-list")
            .params(params)
            .execute<IGlobalUsedBean>(object : TypeToken<IGlobalUsedBean>() {}.type)
    }

    fun loadAllUseData() {
        // Zip emits only after both requests have emitted, and pairs their first values.
        val observable = Observable.zip(
            getUsingPackage(),
            getUsedPackage(),
            BiFunction<IGlobalUsingBean, IGlobalUsedBean, Pair<IGlobalUsingBean?, IGlobalUsedBean?>>
            { usingBean, usedBean ->
                usingBean to usedBean
            }
        ).doOnError { throwable ->
            throwable.printStackTrace()
            // Any error from either request is logged here and then passed on, so the stream
            // terminates with the error.
        }
        val context = AppHolder.context
        val builder = CallbackBuilder<Pair<IGlobalUsingBean?, IGlobalUsedBean?>>()
        builder.onStart {
            LiveDataUtils.setValueSafely(liveData, Resource.loading())
        }
        builder.onSuccess {
            LiveDataUtils.setValueSafely(liveData, Resource.success(it))
        }
        builder.onFailure {
            LiveDataUtils.setValueSafely(liveData, Resource.error(it.message, it.code))
        }
        // 将请求回调转发给 builder 中对应的操作
        val callback = object : SimpleApiCallback<Pair<IGlobalUsingBean?, IGlobalUsedBean?>>() {
            override fun onCompleted() {
                builder.onCompletedFunc()
            }

            override fun onFailure(e: ApiException) {
                builder.onFailureFunc(e)
            }

            override fun onStart() {
                builder.onStartFunc()
            }

            // The nullable result is passed to the builder unchanged.
            override fun onSuccess(result: Pair<IGlobalUsingBean?, IGlobalUsedBean?>?) {
                builder.onSuccessFunc(result)
            }
        }
        // Registering the disposable ties the request's lifetime to the view model.
        addDisposable(observable.subscribeWith(CallBackObserver(context, callback)))
    }
}
