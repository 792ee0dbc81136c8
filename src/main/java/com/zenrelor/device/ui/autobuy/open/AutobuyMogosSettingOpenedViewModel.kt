/*
 * Loads the auto-buy settings for one SIM by zipping two GET requests, the package in use and the
 * list of auto-buy packages, into one pair published on detailData. It also changes the auto-buy
 * service status and posts the returned status code on statusData. Each flow wraps a
 * ViewModelCallback that runs the base behaviour first and then forwards each event to a
 * CallbackBuilder holding the LiveData updates. Disposables go to addDisposable so the base view
 * model controls their lifetime.
 */
package com.zenrelor.device.ui.autobuy.open

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.AppHolder
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.zenrelor.common.bean.MogosPackageBean
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.ViewModelCallback
import com.zenrelor.common.utils.CountryUtils
import com.zenrelor.device.R
import com.zenrelor.device.bean.AutoBuyPkgListBean
import com.zenrelor.http.IFreeHttp
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import com.zenrelor.http.observer.CallBackObserver
import com.zenrelor.http.request.GetRequest
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import logging.Logger
import app.model.Resource
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.postAsync

class AutobuyMogosSettingOpenedViewModel:BaseViewModel() {

    /**
     * Success here always carries two non-null halves, although the zipped stream itself yields
     * nullable halves.
     */
    val detailData = MutableLiveData<Resource<Pair<MogosPackageBean, ArrayList<AutoBuyPkgListBean>>>>()

    fun initData(iccid:String) {
        // zip emits one pair only after both requests emit; a failure in either is logged and
        // turned into a (null, null) pair, so the observer gets onSuccess instead of onFailure.
        val observable = Observable.zip(getAutoOrderDetail(iccid), getAutomaticPackages(),
            BiFunction<MogosPackageBean, ArrayList<AutoBuyPkgListBean>, Pair<MogosPackageBean?, ArrayList<AutoBuyPkgListBean>?>> { t1, t2 -> t1 to t2 })
            .onErrorReturn { it: Throwable ->
                Logger.e(it)
                null to null
            }
        val context: Context = AppHolder.context
        val builder = CallbackBuilder<Pair<MogosPackageBean?, ArrayList<AutoBuyPkgListBean>?>>().apply {
            onFailure {
                detailData.postAsync(Resource.error(it.message, it.code))
            }
            onSuccess { data ->
                if (data?.first != null && data.second != null) {
                    detailData.postAsync(Resource.success(data.first!! to data.second!!))
                } else{
                    detailData.postAsync(Resource.error(R.string.request_error.getString()))
                }
            }
        }
        // 把请求回调转发给 builder 中设置的处理
        val disposable = observable.subscribeWith(CallBackObserver(context, object : ViewModelCallback<Pair<MogosPackageBean?, ArrayList<AutoBuyPkgListBean>?>>(this) {
            override fun onStart() {
                super.onStart()
                builder.onStartFunc()
            }

            override fun onCompleted() {
                super.onCompleted()
                builder.onCompletedFunc()
            }

            override fun onFailure(e: ApiException) {
                super.onFailure(e)
                builder.onFailureFunc(e)
            }

            // Unlike the other overrides, this skips super and only forwards the result to the
            // builder.
            override fun onSuccess(result: Pair<MogosPackageBean?, ArrayList<AutoBuyPkgListBean>?>?) {
                builder.onSuccessFunc(result)
            }
        }))
        // Registering the subscription lets the base view model dispose it, so a late response is
        // not delivered after the view model is cleared.
        addDisposable(disposable)
    }

    //正在使用的套餐
    private fun getAutoOrderDetail(iccid:String):Observable<MogosPackageBean>{
        // The request is scoped by iccid and by the country code that CountryUtils reports at call
        // time.
        val params = HttpParams().apply {
            put("iccid",iccid)
            put("iso_code",CountryUtils.currentCountryIso())
        }
        val getRequest: GetRequest = IFreeHttp.get("/v3/mogos/using-package").params(params)
        // The anonymous TypeToken subclass carries the full generic type for parsing the response
        // body.
        return getRequest.execute<MogosPackageBean>(object :TypeToken<MogosPackageBean>(){}.type)
    }

    //自动购买的套餐列表
    private fun getAutomaticPackages():Observable<ArrayList<AutoBuyPkgListBean>>{
        val params = HttpParams()
        val getRequest: GetRequest = IFreeHttp.get("/v3/automatic/package").params(params)
        // A plain class literal would lose the AutoBuyPkgListBean element type; the TypeToken
        // keeps it so the list is parsed into beans.
        return getRequest.execute<ArrayList<AutoBuyPkgListBean>>(object :TypeToken<ArrayList<AutoBuyPkgListBean>>(){}.type)
    }

    val statusData = MutableLiveData<Resource<Int>>()

    //修改自动购买服务状态
    fun changeAutomaticStatic(automaticOrderId: String?, reason: String?, otherReason: String?) {
        // Null arguments are sent as empty strings, so all three keys are always present in the
        // request.
        val params = HttpParams().apply {
            put("reason", reason ?: "")
            put("reason_other",otherReason ?:"")
            put("automatic_order_id", automaticOrderId ?: "")
        }
        val builder = CallbackBuilder<JsonObject>().apply {
            // Posts the automatic_service_status field as an Int; a missing body or field gives a
            // success holding null.
            onSuccess {
                statusData.postValue(Resource.success(it?.get("automatic_service_status")?.asInt))
            }
            onFailure {
                statusData.postValue(Resource.error(it.message))
            }
        }
        // Uses the same forwarding callback pattern as initData, but this request goes through
        // HttpRequests.post instead of a zipped observable.
        val disposable = HttpRequests.post<JsonObject>("v3/automatic/automatic-status", params, object : ViewModelCallback<JsonObject>(this) {
            override fun onStart() {
                super.onStart()
                builder.onStartFunc()
            }

            override fun onCompleted() {
                super.onCompleted()
                builder.onCompletedFunc()
            }

            override fun onFailure(e: ApiException) {
                super.onFailure(e)
                builder.onFailureFunc(e)
            }

            override fun onSuccess(result: JsonObject?) {
                builder.onSuccessFunc(result)
            }
        })
        addDisposable(disposable)
    }
}
