/*
 * Loads auto-renewal state for the settings screen and exposes it to the UI through two LiveData
 * fields. For a mogo card, the binding lookup by ICCID and the auto-renewal status request are
 * zipped into one pair, and any error from either is logged and folded into a pair of nulls, which
 * the success handler turns into a request_error message. For mifi, a single POST by device type
 * puts success or error into mifiAutoInfo. In both paths a ViewModelCallback forwards start,
 * completion, success and failure to a local CallbackBuilder. Each subscription is registered with
 * addDisposable so the base class holds it.
 */
package com.zenrelor.device.ui.autobuy

import androidx.lifecycle.MutableLiveData
import app.AppHolder
import com.google.gson.reflect.TypeToken
import com.zenrelor.common.bean.DeviceListBean
import com.zenrelor.common.bean.MifiStoreAutoServerBean
import com.zenrelor.common.bean.MogosStoreAutoServerBean
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.ViewModelCallback
import com.zenrelor.device.R
import com.zenrelor.http.IFreeHttp
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import com.zenrelor.http.observer.CallBackObserver
import com.zenrelor.http.request.GetRequest
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import io.reactivex.Single
import logging.Logger
import app.model.Resource
import app.live.util.LiveDataUtils
import com.zenrelor.mogosdk.ext.getString

/**
 * 自动续费设置的 ViewModel
 */
class AutobuySettingViewModel : BaseViewModel() {
    /**
     * mogos 的卡信息与自动续费状态信息
     * first：卡信息，second：状态信息
     * 任一为 null 时给 UI 回显 request_error 报错
     *  */
    val cardInfo = MutableLiveData<Resource<Pair<DeviceListBean.Mogo?, MogosStoreAutoServerBean?>>>()

    /**
     * mifi 的自动续费状态信息
     *  */
    val mifiAutoInfo = MutableLiveData<Resource<MifiStoreAutoServerBean>>()


    /**
     * Mogos icc id 查询
     */
    private fun getMogosCardInfo(iccid: String): Single<DeviceListBean.Mogo> {
        // Sends method "2" and the ICCID as device_number as parameters of the binding GET.
        val httpParams = HttpParams("method", "2").apply {
            put("device_number", iccid)
        }
        // The cast to GetRequest is what lets execute be chained after params, and errors are
        // first passed to mogoOnError for logging.
        return (IFreeHttp.get("/v4/device/binding").params(httpParams) as GetRequest)
            .execute<DeviceListBean.Mogo>(object : TypeToken<DeviceListBean.Mogo>() {}.type).singleOrError()
            .onErrorReturn(Companion::mogoOnError)
    }

    /**
     * Mogos 自动续费状态查询
     */
    private fun getMogosAutoStatus(): Single<MogosStoreAutoServerBean> {
        // This request has no error handler of its own, so a failure here errors the zip in
        // loadCardAndSubscribeInfo and ends the combined request.
        return IFreeHttp.get("v3/automatic/status")
            .execute<MogosStoreAutoServerBean>(object : TypeToken<MogosStoreAutoServerBean>() {}.type).singleOrError()
    }




    /**
     * 查询 mifi 自动续费状态
     * @param deviceType 设备类型
     */
    fun loadMifiAutoStatus(deviceType: Int) {
        // The device type is sent as text, so 1 becomes "1".
        val httpParams = HttpParams().apply {
            put("device_type", deviceType.toString())
        }
        // postValue lets these handlers run on any thread, and a failure keeps only the exception
        // message.
        val callbackBuilder = CallbackBuilder<MifiStoreAutoServerBean>().apply {
            onSuccess {
                mifiAutoInfo.postValue(Resource.success(it))
            }
            onFailure {
                mifiAutoInfo.postValue(Resource.error(it.message))
            }
        }
        // The returned subscription is handed to the base ViewModel through addDisposable.
        addDisposable(
            HttpRequests.post(
                "/v3/mifi/automatic/status",
                httpParams,
                object : ViewModelCallback<MifiStoreAutoServerBean?>(this) {
                    override fun onStart() {
                        super.onStart()
                        callbackBuilder.onStartFunc()
                    }

                    override fun onCompleted() {
                        super.onCompleted()
                        callbackBuilder.onCompletedFunc()
                    }

                    // Unlike the other overrides, this one forwards to the builder without calling
                    // super.
                    override fun onSuccess(result: MifiStoreAutoServerBean?) {
                        callbackBuilder.onSuccessFunc(result)
                    }

                    override fun onFailure(e: ApiException) {
                        super.onFailure(e)
                        callbackBuilder.onFailureFunc(e)
                    }
                })
        )
    }

    /**
     * 获取卡的信息和续费状态
     */
    fun loadCardAndSubscribeInfo(iccid: String) {
        val callbackBuilder = CallbackBuilder<Pair<DeviceListBean.Mogo?, MogosStoreAutoServerBean?>>().apply {
            // A null pair is treated like a pair of nulls. If the card lookup fails, the zip
            // fallback yields (null, null), and the UI gets the request_error text instead of
            // partial data.
            onSuccess { pa: Pair<DeviceListBean.Mogo?, MogosStoreAutoServerBean?>? ->
                val (mogo, storeAuto) = pa ?: Pair(null, null)
                // 请求失败返回 null
                if (mogo == null || storeAuto == null) {
                    LiveDataUtils.setValueSafely(cardInfo, Resource.error(R.string.request_error.getString()))
                    return@onSuccess
                }
                LiveDataUtils.setValueSafely(cardInfo, Resource.success(Pair(mogo, storeAuto)))
            }
            // Passes both the message and the code of the ApiException to the UI.
            onFailure {
                LiveDataUtils.setValueSafely(cardInfo, Resource.error(it.message, it.code))
            }
        }

        // Zip emits only after both requests succeed, combining them with zipToPair. Any error
        // from either request is replaced with (null, null) by emptyPairOnError, so the observer
        // receives a value rather than an error.
        val observer = Single.zip(getMogosCardInfo(iccid),
            getMogosAutoStatus(),
            Companion::zipToPair)
            .onErrorReturn(Companion::emptyPairOnError).toObservable()
            .subscribeWith(CallBackObserver<Pair<DeviceListBean.Mogo?, MogosStoreAutoServerBean?>>(
                AppHolder.context,
                object : ViewModelCallback<Pair<DeviceListBean.Mogo?, MogosStoreAutoServerBean?>?>(this@AutobuySettingViewModel) {
                    // Each lifecycle override calls super first, so ViewModelCallback's own
                    // handling runs before the builder's.
                    override fun onStart() {
                        super.onStart()
                        callbackBuilder.onStartFunc.invoke()
                    }

                    override fun onCompleted() {
                        super.onCompleted()
                        callbackBuilder.onCompletedFunc.invoke()
                    }

                    override fun onSuccess(result: Pair<DeviceListBean.Mogo?, MogosStoreAutoServerBean?>?) {
                        callbackBuilder.onSuccessFunc.invoke(result)
                    }

                    override fun onFailure(e: ApiException) {
                        super.onFailure(e)
                        callbackBuilder.onFailureFunc.invoke(e)
                    }
                }))
        // Handing the subscription to addDisposable puts its disposal under the base ViewModel.
        addDisposable(observer)

    }

    companion object {

        /**
         * Logs the card lookup error and returns null in place of a card.
         */
        private fun mogoOnError(e: Throwable): DeviceListBean.Mogo? {
            Logger.e(e)
            return null
        }

        /**
         * 合并两个请求的结果
         */
        private fun zipToPair(
            t1: DeviceListBean.Mogo,
            t2: MogosStoreAutoServerBean,
        ): Pair<DeviceListBean.Mogo?, MogosStoreAutoServerBean?> = Pair(t1, t2)

        /**
         * Fallback for the zipped request: it logs the error and returns two nulls, which
         * loadCardAndSubscribeInfo reads as a failed load.
         */
        private fun emptyPairOnError(it: Throwable)
            : Pair<DeviceListBean.Mogo?, MogosStoreAutoServerBean?> {
            Logger.e(it)
            return Pair(null, null)
        }
    }
}
