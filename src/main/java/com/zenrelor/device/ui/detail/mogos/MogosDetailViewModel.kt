/*
 * Loads the package a card is using and its remaining allowance from HTTP endpoints keyed by
 * iccid, and publishes each request's progress as Resource states on LiveData for the screen to
 * observe. Each request builds HttpParams, wraps its handlers in a CallbackBuilder, and forwards
 * the lifecycle callbacks of a SimpleApiCallback or ViewModelCallback to it, and the returned
 * subscription goes through addDisposable. The using-package calls read isoCode, so setCountryCode
 * must run before them for a chosen country to apply. composeUsingDetailAndNoUseList zips the
 * using-package request with an order list from OrderListViewModel and posts both results
 * together.
 */
package com.zenrelor.device.ui.detail.mogos

import androidx.lifecycle.MutableLiveData
import app.AppHolder
import com.google.gson.reflect.TypeToken
import com.zenrelor.common.bean.MogosPackageBean
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.SimpleApiCallback
import com.zenrelor.common.http.callabck.ViewModelCallback
import com.zenrelor.common.utils.CountryUtils
import com.zenrelor.device.R
import com.zenrelor.device.bean.MogosOrderListBean
import com.zenrelor.device.bean.MogosResidualBean
import com.zenrelor.device.ui.detail.history.OrderListViewModel
import com.zenrelor.http.IFreeHttp
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import com.zenrelor.http.observer.CallBackObserver
import com.zenrelor.http.pager.PagerList
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import io.reactivex.Observable
import logging.Logger
import app.model.Resource

class MogosDetailViewModel : BaseViewModel() {
    /**
     * Goes to loading, then to success or error, from loadUsingDetail and
     * composeUsingDetailAndNoUseList; postValue lets these callbacks post from any thread.
     */
    val usingDetail = MutableLiveData<Resource<MogosPackageBean?>>()
    /**
     * The Boolean echoes isRefresh from getCurrentResidual so observers can tell a refresh from a
     * first load; the loading and error states carry a null bean.
     */
    val residual = MutableLiveData<Resource<Pair<MogosResidualBean?, Boolean>>>()

    /**
     * The country code set through [setCountryCode], or the current ISO code when none is set.
     */
    val isoCode: String get() = isoCountryCode.ifBlank { CountryUtils.currentCountryIso() }

    /**
     * Empty means no country has been chosen; because isoCode uses ifBlank, a whitespace-only
     * value also falls back to the current ISO code.
     */
    private var isoCountryCode: String = ""

    fun setCountryCode(countryCode: String?) {
        // A null argument clears the choice, so after setCountryCode(null) isoCode returns
        // CountryUtils.currentCountryIso() again.
        isoCountryCode = countryCode.orEmpty()
    }

    /**
     * Sends iccid and isoCode to the using-package endpoint; usingDetail goes to loading on start,
     * then to success with the possibly null bean, or to error with the exception message.
     */
    fun reload(iccid: String) {
        val httpParams = HttpParams()
        httpParams.put("iccid", iccid)
        httpParams.put("iso_code", isoCode)
        val callbackBuilder = CallbackBuilder<MogosPackageBean?>().apply {
            onStart {
                usingDetail.postValue(Resource.loading())
            }
            onSuccess {
                usingDetail.postValue(Resource.success(it))
            }
            onFailure {
                usingDetail.postValue(Resource.error(it.message))
            }
        }
        // Each override only forwards to callbackBuilder, and no onCompleted handler is assigned
        // above.
        addDisposable(HttpRequests.get("/v3/mogos/using-package", httpParams,
            object : SimpleApiCallback<MogosPackageBean?>() {
                override fun onCompleted() {
                    callbackBuilder.onCompletedFunc()
                }

                override fun onFailure(e: ApiException) {
                    callbackBuilder.onFailureFunc(e)
                }

                override fun onStart() {
                    callbackBuilder.onStartFunc()
                }

                override fun onSuccess(result: MogosPackageBean?) {
                    callbackBuilder.onSuccessFunc(result)
                }
            }
        ))
    }

    /**
     * 获取当前余量
     */
    fun refreshFlux(iccid: String, isRefresh: Boolean = false) {
        // The error state carries an empty message, the ApiException code and null paired with
        // isRefresh, so a failed refresh posts error("", code, null to true).
        val httpParams = HttpParams()
        httpParams.put("iccid", iccid)
        val callbackBuilder = CallbackBuilder<MogosResidualBean?>().apply {
            onStart {
                residual.postValue(Resource.loading(null to isRefresh))
            }
            onSuccess {
                residual.postValue(Resource.success(it to isRefresh))
            }
            onFailure { it: ApiException ->
                residual.postValue(
                    Resource.error("", it.code, null to isRefresh)
                )
            }
        }
        addDisposable(
            HttpRequests.get(
                "/v3/mogos/mogos-residual", httpParams,
                object : SimpleApiCallback<MogosResidualBean?>() {
                    override fun onCompleted() {
                        callbackBuilder.onCompletedFunc()
                    }

                    override fun onFailure(e: ApiException) {
                        callbackBuilder.onFailureFunc(e)
                    }

                    override fun onStart() {
                        callbackBuilder.onStartFunc()
                    }

                    override fun onSuccess(result: MogosResidualBean?) {
                        callbackBuilder.onSuccessFunc(result)
                    }
                }
            )
        )
    }

    /**
     * Requests the package in use; errors are logged and passed on to the subscriber.
     */
    fun requestUsingDetail(iccid: String): Observable<MogosPackageBean> {
        // Uses the same params as loadUsingDetail but returns the stream instead of subscribing,
        // so composeUsingDetailAndNoUseList can zip it; nothing is posted to LiveData here.
        val httpParams = HttpParams()
        httpParams.put("iccid", iccid)
        httpParams.put("iso_code", isoCode)
        return IFreeHttp.get("/v3/mogos/using-package").params(httpParams)
            .execute<MogosPackageBean>(object : TypeToken<MogosPackageBean>() {}.type)
            .doOnError {
                Logger.e(it)
            }
    }

    /**
     * Posts iccid and orderSn, with null turned into an empty string, to the purchase-speed
     * endpoint. On success it reloads the allowance through getCurrentResidual with isRefresh
     * false, and on failure it shows the request_error toast.
     */
    fun buyVisaSpeedPackage(iccid: String?, orderSn: String?) {
        val httpParams = HttpParams()
        httpParams.put("iccid", iccid.orEmpty())
        httpParams.put("order_sn", orderSn.orEmpty())
        val callbackBuilder = CallbackBuilder<Any?>().apply {
            onSuccess {
                refreshFlux(iccid.orEmpty())
            }
            onFailure {
                AppHolder.context.showToast(R.string.request_error)
            }
        }
        addDisposable(HttpRequests.post(
            "/v3/automatic/purchase-speed", httpParams,
            object : ViewModelCallback<Any?>(this@MogosDetailViewModel) {
                override fun onCompleted() {
                    super.onCompleted()
                    callbackBuilder.onCompletedFunc()
                }

                override fun onFailure(e: ApiException) {
                    super.onFailure(e)
                    callbackBuilder.onFailureFunc(e)
                }

                override fun onStart() {
                    super.onStart()
                    callbackBuilder.onStartFunc()
                }

                override fun onSuccess(result: Any?) {
                    callbackBuilder.onSuccessFunc(result)
                }
            }
        ))
    }

    fun refreshAll(
        iccid: String,
        listModel: OrderListViewModel,
    ) {
        val singleUsingDetail = requestUsingDetail(iccid)
        // Requests only the unused orders for this iccid, with noticeStatus 3 and showLoading set.
        val singleList = listModel.requestUnusedOrders(
            isRefresh = true, cardId = iccid, isMogo = true,
            pageSize = 3
        )
        // zip emits once both requests have answered and pairs the package with the page (an empty
        // page when the list's request fails). If the package's fails, doOnError logs through
        // onComposeError and the error reaches the observer, so the failure handler runs.
        val zipPairToSingle = Observable.zip(singleUsingDetail, singleList) { u, list ->
            zipPair(u, list)
        }
            .doOnError {
                onComposeError(it)
            }
        val context = AppHolder.context
        val callbackBuilder =
            CallbackBuilder<kotlin.Pair<MogosPackageBean?, PagerList<MogosOrderListBean>?>?>()
        callbackBuilder.apply {
            onStart {
                usingDetail.postValue(Resource.loading())
            }
            // it.first is the package even though the local is named residualBean; each LiveData
            // gets its own half, and the list result is paired with true.
            onSuccess {
                val residualBean = it?.first
                val pagerList = it?.second
                listModel.unusedOrders.postValue(true to Resource.success(pagerList))
                usingDetail.postValue(Resource.success(residualBean))
            }
            // Posts the same message as an error to both LiveData and logs the exception.
            onFailure {
                listModel.unusedOrders.postValue(
                    true to Resource.error(it.message)
                )
                usingDetail.postValue(Resource.error(it.message))
                Logger.e(it)
            }
        }
        addDisposable(
            zipPairToSingle.subscribeWith(
                CallBackObserver(context,
                    object : SimpleApiCallback<kotlin.Pair<MogosPackageBean?, PagerList<MogosOrderListBean>?>?>() {
                        override fun onCompleted() {
                            callbackBuilder.onCompletedFunc()
                        }

                        override fun onFailure(e: ApiException) {
                            callbackBuilder.onFailureFunc(e)
                        }

                        override fun onStart() {
                            callbackBuilder.onStartFunc()
                        }

                        override fun onSuccess(result: kotlin.Pair<MogosPackageBean?, PagerList<MogosOrderListBean>?>?) {
                            callbackBuilder.onSuccessFunc(result)
                        }
                    }
                )
            )
        )
    }

    /**
     * Widens both halves to nullable types so the zip result has the same type as onComposeError's
     * null to null.
     */
    private fun zipPair(
        u: MogosPackageBean,
        list: PagerList<MogosOrderListBean>
    ): kotlin.Pair<MogosPackageBean?, PagerList<MogosOrderListBean>?> = kotlin.Pair(u, list)

    private fun onComposeError(it: Throwable): kotlin.Pair<MogosPackageBean?, PagerList<MogosOrderListBean>?> {
        // Logs the throwable and returns null for both halves; the zip's doOnError only uses it
        // for logging and the error is still delivered.
        Logger.e(it, "数据出错")
        return null to null
    }

}
