/*
 * Drives the store purchase flow: it loads the order-check detail, creates orders, starts
 * payments, checks payment state and opens the result page. The payment and create-order calls
 * return `liveData` builders. Each one sets the shared `loadingState` to true, awaits a repository
 * call and sets it back to false. On success the payment calls emit the data. On error they show a
 * toast and emit null. `getPurchaseOrderDetail` calls the API service directly and reports
 * progress and result through `pair`.
 */
package com.zenrelor.store.view.purchase.reconstruction.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.zenrelor.common.http.ApiConfig
import com.zenrelor.common.http.CoroutineHttpHelper
import com.zenrelor.common.utils.DayFormatter
import com.zenrelor.http.model.ApiResult
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.store.api.StoreApiService
import com.zenrelor.store.api.StoreRepository
import com.zenrelor.store.bean.IGoPayFenvetixResultBean
import com.zenrelor.store.bean.StoreOrderCheckBean
import com.zenrelor.store.bean.StorePurchaseHadBindOrderBean
import com.zenrelor.store.bean.TopUpResultBean
import app.AppHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.model.Resource
import app.live.util.LiveDataUtils
import com.zenrelor.mogosdk.ext.navigateToActivity

class StorePurchaseViewModel : BaseViewModel() {

    companion object

    private val repository = StoreRepository()

    /**
     * The first element is a loading flag and the second is the loaded bean. It holds (true, null)
     * while the request runs, (false, bean) on success and (false, null) on error.
     */
    private val mutablePair = MutableLiveData<Pair<Boolean, StoreOrderCheckBean?>>()
    val pair: LiveData<Pair<Boolean, StoreOrderCheckBean?>> get() = mutablePair

    /**
     * 支付成功跳转结果页
     */
    fun toSuccessPage(data: StorePurchaseHadBindOrderBean, isIPoint: Boolean) {
        val payIpoint = data.payIpoint
        val totalAmount = data.totalAmount
        var userIpoint = data.userIpoint
        if (isIPoint) {
            // With points payment, the balance shown is the user's points minus the points paid,
            // for example 500 - 120 = 380. Both values must be non-null here, or `!!` throws.
            userIpoint = (userIpoint!! - data.payIpoint!!)
        }

        // `apply` changes the existing item objects in place and sets `clickType` to 2. Null items
        // stay null in the list.
        val list = data.items?.map { it?.apply { clickType = 2 } }
        // A new bean is built so that the adjusted `userIpoint` and the `isIPoint` flag reach the
        // result page. It is passed as a Parcelable under the key "data".
        val bean = StorePurchaseHadBindOrderBean(list, payIpoint, totalAmount, userIpoint, isIPoint)
        navigateToActivity("/store/purchase/result") {
            withParcelable("data", bean)
        }
    }

    /**
     * The block runs once the returned LiveData is observed. A status other than SUCCESS or ERROR
     * emits nothing.
     */
    fun payPayple(mOrderSn: String, goods_type: Int) = liveData {
        LiveDataUtils.setValueSafely(loading, true)
        val resource = repository.payPayple(mOrderSn, goods_type)

        if (resource.status == Status.SUCCESS) {
            val data = resource.data
            val message = resource.message
            LiveDataUtils.setValueSafely(loading, false)
            emit(data)
        }

        // The error path emits null, so observers must treat null as a failed payment.
        if (resource.status == Status.ERROR) {
            val message = resource.message
            val msgCode = resource.code
            val data = resource.data
            AppHolder.context.showToast(message)
            LiveDataUtils.setValueSafely(loading, false)
            emit(null)
        }
    }

    /**
     * This follows the same success and error pattern as `payPayple`, except that the order type
     * is passed as a String.
     */
    fun payCheckState(order_sn: String, goods_type: String) = liveData {
        LiveDataUtils.setValueSafely(loading, true)
        val resource = repository.payCheckState(order_sn, goods_type)
        if (resource.status == Status.SUCCESS) {
            val data = resource.data
            val message = resource.message
            LiveDataUtils.setValueSafely(loading, false)
            emit(data)
        }

        if (resource.status == Status.ERROR) {
            val message = resource.message
            val msgCode = resource.code
            val data = resource.data
            AppHolder.context.showToast(message)
            LiveDataUtils.setValueSafely(loading, false)
            emit(null)
        }
    }

    /**
     * 发起拉卡拉支付
     *
     * @param mOrderSn 订单sn码
     * @param goods_type 订单类型
     */
    fun payFenvetix(
        mOrderSn: String, goods_type: Int
    ) = liveData {
        // This follows the same pattern again, for the Fenvetix payment request.
        LiveDataUtils.setValueSafely(loading, true)
        val resource = repository.payFenvetix(mOrderSn, goods_type)
        if (resource.status == Status.SUCCESS) {
            val data = resource.data
            val message = resource.message
            LiveDataUtils.setValueSafely(loading, false)
            emit(data)
        }
        if (resource.status == Status.ERROR) {
            val message = resource.message
            val msgCode = resource.code
            val data = resource.data
            AppHolder.context.showToast(message)
            LiveDataUtils.setValueSafely(loading, false)
            emit(null)
        }
    }

    /**
     * Loads the order detail and posts it to [pair].
     */
    fun getPurchaseOrderDetail(shelvesId: String, skuId: String, days: String) {
        // The coroutine runs on Main, so the toast and the final `pair` updates happen there. Only
        // the request itself runs on IO.
        viewModelScope.launch(Dispatchers.Main) {
            val resource: Resource<StoreOrderCheckBean> = withContext(Dispatchers.IO) {
                // The loading marker is set before the request starts, so observers can show
                // progress.
                LiveDataUtils.setValueSafely(mutablePair, Pair(true, null))
                val create = CoroutineHttpHelper.create(StoreApiService::class.java)
                // The result is either an ApiResult or the exception message as a String. A
                // non-numeric argument makes `toInt` throw inside the `try`, so it also ends up on
                // the error path.
                val httpRawResult = try {
                    create.checkMogosOrder(shelvesId.toInt(), skuId.toInt(), days.toInt(), 0)
                } catch (e: Exception) {
                    e.printStackTrace()
                    e.message
                }
                when (httpRawResult) {
                    is ApiResult<*> -> {
                        // The bean is passed through `DayFormatter.cast` in both branches, so
                        // error results carry converted data too.
                        if (httpRawResult.isOk()) {
                            Resource.success(
                                DayFormatter.cast(httpRawResult.data)
                            )
                        } else {
                            Resource.error(
                                httpRawResult.msg,
                                httpRawResult.code.toString(),
                                DayFormatter.cast(httpRawResult.data)
                            )
                        }
                    }
                    else -> {
                        // The exception message has the configured error prefix removed, ignoring
                        // case. A null message gives an error with a null message.
                        Resource.error(
                            (httpRawResult as? String)?.replace(ApiConfig.getBaseUrl(), "", true)
                        )
                    }
                }
            }

            //显示错误信息
            if (resource.status === Status.ERROR) {
                val message = resource.message
                val msgCode = resource.code
                val data = resource.data
                AppHolder.context.showToast(message)
                LiveDataUtils.setValueSafely(mutablePair, Pair(false, null))
            }

            //解析数据
            if (resource.status === Status.SUCCESS) {
                val data = resource.data
                val message = resource.message
                LiveDataUtils.setValueSafely(mutablePair, Pair(false, data))
            }
        }
    }


    fun gotoPay(
        status: Int,
        cardList: String,
        skuId: Int,
        days: String,
        couponCode: String
    ) = liveData {
        // LinkedHashMap keeps the form fields in insertion order.
        val map = LinkedHashMap<String, String>()
        map["status"] = status.toString()
        map["card_list"] = cardList
        map["sku_id"] = skuId.toString()
        map["days"] = days
        map["coupon_code"] = couponCode
        LiveDataUtils.setValueSafely(loading, true)
        val createOrder = repository.createOrder(map)
        // The whole resource is emitted whatever its status, with no toast, so the observer must
        // check the status itself. The loading state is cleared only after the emit.
        emit(createOrder)
        LiveDataUtils.setValueSafely(loading, false)
    }

}
