/*
 * Runs the purchase and payment flow for S1 and S2 orders, with each network call returned to the
 * UI as a LiveData built by the liveData coroutine builder. Each request sets the shared loading
 * state before it calls the repository and clears it when the result arrives. Failures show a
 * toast with the server message. After a purchase, toS1SuccessPage or toS2SuccessPage turns the
 * result into a StorePurchaseHadBindOrderBean. It then notifies listeners through both EventBus
 * and the Flutter bridge, and navigates to the result page.
 */
package com.zenrelor.store.view.purchase.reconstruction.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.AppHolder
import com.google.gson.JsonObject
import com.zenrelor.common.event.UpdateMogos1OrderEvent
import com.zenrelor.common.event.UpdateMogos2OrderEvent
import com.zenrelor.common.flutter.plugins.MogoFlutterBridge
import com.zenrelor.common.model.UserManager
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.store.api.StoreRepository
import com.zenrelor.store.bean.IGoPayFenvetixResultBean
import com.zenrelor.store.bean.StorePurchaseHadBindOrderBean
import com.zenrelor.store.bean.StorePurchaseMiFiResultBean
import com.zenrelor.store.bean.TopUpResultBean
import app.appsettings.EventBusHelper
import app.model.Resource
import app.live.util.LiveDataUtils
import com.zenrelor.mogosdk.ext.navigateToActivity

class StorePurchaseMiFiViewModel : BaseViewModel() {
    /**
     * Every request in this view model goes through this one repository instance.
     */
    private val repository = StoreRepository()
    /**
     * Builds a one-item order summary from an S2 purchase result and passes it to the result page.
     * When isIPoint is true, the balance shown is userIpoint minus payIpoint, so 500 minus 120
     * gives 380. Both values must be non-null in that case, or the !! throws.
     */
    fun toS2SuccessPage(data: StorePurchaseMiFiResultBean, isIPoint: Boolean = false) {
        val ipoint: Int? = data.payIpoint
        val amount: Double? = data.totalAmount
        var balance: Int? = data.userIpoint
        if (isIPoint) {
            balance = balance!!.minus((data.payIpoint!!))
        }
        val list: ArrayList<StorePurchaseHadBindOrderBean.Item> = java.util.ArrayList()
        val auto_speed: Int? = data.order?.autoSpeed
        // speed type 6 when auto speed-up is on, otherwise 5
        list.add(
            StorePurchaseHadBindOrderBean.Item(
                capacity = data.order?.capacity,
                days = data.order?.days,
                flowType = data.order?.flowType,
                goodsType = data.order?.goodsType,
                imei = data.order?.imei,
                orderSn = data.order?.orderSn,
                shelvesImgs = data.order?.shelvesImgs,
                shelvesName = data.order?.shelvesName,
                subMethod = data.order?.subMethod,
                speedType = if (auto_speed == 1) 6 else 5,
            )
        )

        val bean = StorePurchaseHadBindOrderBean(
            items = list,
            payIpoint = ipoint,
            totalAmount = amount,
            userIpoint = balance,
            isIPointPay = isIPoint
        )
        // Native listeners receive UpdateMogos2OrderEvent, and Flutter receives a notification
        // named update_mogos2_order, both before navigation starts.
        EventBusHelper.post(UpdateMogos2OrderEvent())
        val params = hashMapOf<String, Any>()
        params["notification_name"] = "update_mogos2_order"
        MogoFlutterBridge.instance?.sendEvent("notification", params)

        // The summary goes to the result page as a Parcelable under the key "data".
        navigateToActivity("/store/purchase/result") {
            withParcelable("data", bean)
        }
    }

    /**
     * Follows the same path as toS2SuccessPage, except speedType is always 4 and the S1 event and
     * notification names are used.
     */
    fun toS1SuccessPage(data: StorePurchaseMiFiResultBean, isIPoint: Boolean = false) {
        val ipoint: Int? = data.payIpoint
        val amount: Double? = data.totalAmount
        var balance: Int? = data.userIpoint
        if (isIPoint) {
            balance = balance!!.minus((data.payIpoint!!))
        }
        val list: ArrayList<StorePurchaseHadBindOrderBean.Item> = java.util.ArrayList()
        list.add(
            StorePurchaseHadBindOrderBean.Item(
                capacity = data.order?.capacity,
                days = data.order?.days,
                flowType = data.order?.flowType,
                goodsType = data.order?.goodsType,
                imei = data.order?.imei,
                orderSn = data.order?.orderSn,
                shelvesImgs = data.order?.shelvesImgs,
                shelvesName = data.order?.shelvesName,
                subMethod = data.order?.subMethod,
                speedType = 4
            )
        )
        val bean = StorePurchaseHadBindOrderBean(
            items = list,
            payIpoint = ipoint,
            totalAmount = amount,
            userIpoint = balance,
            isIPointPay = isIPoint
        )
        EventBusHelper.post(UpdateMogos1OrderEvent())
        val params = hashMapOf<String, Any>()
        params["notification_name"] = "update_mogos1_order"
        MogoFlutterBridge.instance?.sendEvent("notification", params)
        navigateToActivity("/store/purchase/result") {
            withParcelable("data", bean)
        }
    }

    /**
     * Pays the order with iPoints and emits false on error or true on success. On success, it
     * scans the response JSON object for a user_ipoint entry and stores that entry's integer value
     * as the cached balance through UserManager. Loading is cleared only after the emit.
     */
    fun iPointPay(goodType: Int, orderSn: String) = liveData {
        LiveDataUtils.setValueSafely(loading, true)
        val data = repository.iPointPay(goodType, orderSn)
        if (data.status == Status.ERROR) {
            AppHolder.context.showToast(data.message)
            emit(false)
        }
        if (data.status == Status.SUCCESS) {
            for (i in (data.data as JsonObject).entrySet()) {
                if (i.key == "user_ipoint") {
                    UserManager.updateIPoint(i.value.asInt)
                }
            }
            emit(true)
        }
        LiveDataUtils.setValueSafely(loading, false)
    }

    /**
     * Emits the TopUpResultBean from a successful check, or null after an error toast. In both
     * cases loading is cleared before the emit.
     */
    fun payCheckState(order_sn: String, goods_type: String) =
        liveData<TopUpResultBean?> {
            LiveDataUtils.setValueSafely(loading, true)
            val data = repository.payCheckState(order_sn, goods_type)
            if (data.status == Status.SUCCESS) {
                LiveDataUtils.setValueSafely(loading, false)
                emit(
                    data.data
                )
            }

            if (data.status == Status.ERROR) {
                AppHolder.context.showToast(data.message)
                LiveDataUtils.setValueSafely(loading, false)
                emit(null)
            }
        }

    /**
     * Emits the whole Resource unchanged, so the observer handles status and any toast. Loading is
     * cleared after the emit.
     */
    fun purchaseMoGoS1Order(
        skuId: Int,
        days: Int,
        couponCode: String
    ) = liveData<Resource<StorePurchaseMiFiResultBean?>> {
        LiveDataUtils.setValueSafely(loading, true)
        val data = repository.purchaseMoGoS1Order(
            skuInt = skuId,
            days = days,
            couponCode = couponCode
        )
        emit(data)
        LiveDataUtils.setValueSafely(loading, false)
    }

    /**
     * Works like purchaseMoGoS1Order but also passes goodsSpeedId, which may be null.
     */
    fun purchaseMoGoS2Order(
        skuId: Int,
        days: Int,
        goodsSpeedId: Int?,
        couponCode: String
    ) = liveData<Resource<StorePurchaseMiFiResultBean?>> {
        LiveDataUtils.setValueSafely(loading, true)
        val data = repository.purchaseMoGoS2Order(
            skuId = skuId,
            days = days,
            goodsSpeedId = goodsSpeedId,
            couponCode = couponCode
        )
        emit(data)
        LiveDataUtils.setValueSafely(loading, false)
    }

    /**
     * Emits the payment bean on success, or null after an error toast. Loading is cleared before
     * either emit.
     */
    fun payFenvetix(mOrderSn: String, goods_type: Int) = liveData<IGoPayFenvetixResultBean?> {
        LiveDataUtils.setValueSafely(loading, true)
        val data = repository.payFenvetix(mOrderSn, goods_type)
        if (data.status == Status.SUCCESS) {
            LiveDataUtils.setValueSafely(loading, false)
            emit(data.data)
        }

        if (data.status == Status.ERROR) {
            AppHolder.context.showToast(data.message)
            LiveDataUtils.setValueSafely(loading, false)
            emit(null)
        }
    }

    /**
     * Mirrors payFenvetix against the payPayple request, with the same bean type and the same null
     * result on error.
     */
    fun payPayple(mOrderSn: String, goods_type: Int) = liveData<IGoPayFenvetixResultBean?> {
        LiveDataUtils.setValueSafely(loading, true)
        val data = repository.payPayple(mOrderSn, goods_type)
        if (data.status == Status.SUCCESS) {
            LiveDataUtils.setValueSafely(loading, false)
            emit(data.data)
        }

        if (data.status == Status.ERROR) {
            AppHolder.context.showToast(data.message)
            LiveDataUtils.setValueSafely(loading, false)
            emit(null)
        }
    }

}
