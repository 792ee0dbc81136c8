/*
 * Drives an iGo store purchase by committing an order through StoreRepository, then choosing a
 * payment route and reporting it to the screen. Each call returns a LiveData from the liveData
 * builder, which runs the request once an observer is active. Each call also toggles the shared
 * loading state and toasts error messages. postIGoPurchase stores the committed order number in
 * orderSn, and getIGoOrderDetail reads it, so a successful commit has to come before the detail
 * check. Payment routes reach the observer as a Pair of an integer request code and the commit
 * result.
 */
package com.zenrelor.store.view.purchase.igo

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.AppHolder
import app.appsettings.StringUtils
import app.model.Resource
import com.zenrelor.common.bean.SavedPaymentMethodBean
import com.zenrelor.common.bean.UserDefaultShippingAddressBean
import com.zenrelor.common.bean.UserLastPaymentBean
import com.zenrelor.common.utils.ThirdPartyLogin
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.store.R
import com.zenrelor.store.api.StoreRepository
import com.zenrelor.store.bean.IGoPayFenvetixResultBean
import com.zenrelor.store.bean.TopUpCommitOrderResultBean
import com.zenrelor.store.bean.TopUpResultBean
import com.zenrelor.store.view.topup.pay.TopUpPayViewModel
import app.live.util.LiveDataUtils
import com.zenrelor.mogosdk.ext.showToast

class StorePurchaseIGoViewModel : BaseViewModel() {

    /**
     * Created on first use and shared by every call of this ViewModel.
     */
    private val api by lazy { StoreRepository() }

    /**
     * Empty until postIGoPurchase succeeds with data; getIGoOrderDetail sends whatever value it
     * holds at that moment.
     */
    var orderSn: String = ""

    /**
     * Loading is cleared before the emit, so the observer sees it off when the value arrives; an
     * error shows the message and then emits null.
     */
    fun payCheckState(order_sn: String, goods_type: String): LiveData<TopUpResultBean?> = liveData {
        LiveDataUtils.setValueSafely(loading, true)
        api.payCheckState(order_sn, goods_type).let { result ->
            if (result.status == Status.SUCCESS) {
                LiveDataUtils.setValueSafely(loading, false)
                emit(result.data)
            }
            if (result.status == Status.ERROR) {
                AppHolder.context.showToast(result.message)
                LiveDataUtils.setValueSafely(loading, false)
                emit(null)
            }
        }
    }

    /**
     * Same success/error handling as payCheckState, but goods_type is passed as an Int here.
     */
    fun payFenvetix(mOrderSn: String, goods_type: Int): LiveData<IGoPayFenvetixResultBean?> = liveData {
        LiveDataUtils.setValueSafely(loading, true)
        api.payFenvetix(mOrderSn, goods_type).let { result ->
            if (result.status == Status.SUCCESS) {
                LiveDataUtils.setValueSafely(loading, false)
                emit(result.data)
            }
            if (result.status == Status.ERROR) {
                AppHolder.context.showToast(result.message)
                LiveDataUtils.setValueSafely(loading, false)
                emit(null)
            }
        }
    }

    /**
     * Emits one Pair holding two LiveData objects, not their values; each request starts only when
     * the observer subscribes to that inner LiveData.
     */
    fun loadDefaultShippingAddressAndPayment() =
        liveData {
            emit(Pair(loadDefaultAddress(), loadLastPayment()))
        }

    /**
     * A successful call emits result.data, which may itself be null, and an error also emits null,
     * so the observer cannot tell the two cases apart.
     */
    private fun loadDefaultAddress(): LiveData<UserDefaultShippingAddressBean?> = liveData {
        api.getUserDefaultShippingAddress().let { result ->
            if (result.status == Status.SUCCESS) {
                emit(result.data)
            }
            if (result.status == Status.ERROR) {
                emit(null)
            }
        }
    }

    /**
     * The two checks are in the reverse order from loadDefaultAddress, but a result has only one
     * status, so at most one branch runs.
     */
    private fun loadLastPayment(): LiveData<UserLastPaymentBean?> = liveData {
        api.getLastPayment().let { result ->
            if (result.status == Status.ERROR) {
                emit(null)
            }
            if (result.status == Status.SUCCESS) {
                emit(result.data)
            }
        }
    }

    /**
     * Request codes emitted: 1 VISA, 2 VISA/MASTER, 3 VISACHECKOUT, 4 and 5 app payment with and
     * without a saved method, 6 ALIPAY, 7 WECHAT, 8 PAYPAL, 9 KTC, 10 empty stock, 11
     * PAYPAL_OFFICIAL, 12 FENVETIX, 13 IPOINT.
     */
    fun postIGoPurchase(
        payViewModel: TopUpPayViewModel,
        savedPaymentMethodBean: SavedPaymentMethodBean?,
        skuId: Int,
        number: Int,
        paymentCode: String,
        addressId: Int,
        couponCode: String
    ): LiveData<Pair<Int, TopUpCommitOrderResultBean?>> =
        liveData {
            LiveDataUtils.setValueSafely(loading, true)
            api.postIGoPurchase(skuId, number, paymentCode, addressId, couponCode)
                .let { result ->
                    if (result.status == Status.ERROR) {
                        AppHolder.context.showToast(result.message)
                        LiveDataUtils.setValueSafely(loading, false)
                        // Only the "empty_stock" error code emits; any other error shows the toast
                        // and emits nothing.
                        if (result.code == "empty_stock") {
                            emit(Pair(10, null))//商品库存为0
                        }
                    }
                    if (result.status == Status.SUCCESS) {
                        LiveDataUtils.setValueSafely(loading, false)
                        result.data?.let { commitResult ->
                            orderSn = commitResult.order_sn
                            // payViewModel receives the commit result before any branch below uses
                            // it.
                            payViewModel.setOrderInfo(
                                commitResult,
                                6
                            )
                            // Each branch emits its request code together with the committed order
                            when {
                                // A null payment_code is checked as "". The bind-card test runs
                                // first, so a code that passes both tests takes the bind-card
                                // route.
                                payViewModel.isCardPaymentCode(commitResult.payment_code ?: "") -> {
                                    when {
                                        savedPaymentMethodBean != null -> {
                                            // The saved-card route emits nothing here; any further
                                            // result comes through payViewModel, not through this
                                            // LiveData.
                                            payViewModel.payBraintreeCard(
                                                savedPaymentMethodBean.customer_id ?: "",
                                                savedPaymentMethodBean.payment_code ?: "",
                                                6
                                            )
                                        }
                                        else -> {
                                            // A payment code not listed here emits nothing, and
                                            // loading stays cleared.
                                            when (commitResult.payment_code) {
                                                "VISA" -> emit(Pair(1, commitResult))
                                                "FENVETIX" -> emit(Pair(12, commitResult))
                                                "PAYPAL_OFFICIAL" -> emit(Pair(11, commitResult))
                                                "VISA/MASTER" -> emit(Pair(2, commitResult))
                                                "VISACHECKOUT" -> {
                                                    // Turns loading back on after the earlier clear, so
                                                    // the indicator stays up while the observer handles
                                                    // code 3; PAYPAL and PAYPAL_OFFICIAL below do the
                                                    // same.
                                                    LiveDataUtils.setValueSafely(loading, true)
                                                    emit(Pair(3, commitResult))
                                                }
                                            }
                                        }
                                    }
                                }
                                // App payments split only on whether a saved method was given:
                                // code 4 with one, code 5 without.
                                payViewModel.isUnionPayCode(commitResult.payment_code ?: "") -> {
                                    when {
                                        savedPaymentMethodBean != null -> {
                                            emit(Pair(4, commitResult))
                                        }
                                        else -> {
                                            emit(Pair(5, commitResult))
                                        }
                                    }
                                }
                                else -> { //非绑卡支付
                                    // Reached only when the code is neither a bind-card nor an app
                                    // payment; PAYPAL_OFFICIAL here gets code 11, the same as on
                                    // the bind-card route.
                                    when (commitResult.payment_code) {
                                        "WECHAT" -> { //微信非绑卡支付
                                            //需要先判断是否安装微信，没安装需要提示用户安装
                                            when {
                                                // The toast fills the localized WeChat name into the
                                                // "not installed" message, and nothing is emitted,
                                                // so the flow stops.
                                                !ThirdPartyLogin.isWechatClientValid() -> {
                                                    AppHolder.context.showToast(StringUtils.getString(
                                                            AppHolder.context,
                                                            R.string.i_app_not_installed,
                                                            StringUtils.getString(
                                                                AppHolder.context,
                                                                R.string.profile_wechat
                                                            )
                                                        ))
                                                }
                                                else -> {
                                                    emit(Pair(7, commitResult))
                                                }
                                            }
                                        }
                                        "ALIPAY" -> //支付宝非绑卡支付
                                            emit(Pair(6, commitResult))
                                        "KTC" ->
                                            emit(Pair(9, commitResult))//KTC支付
                                        "IPOINT" -> emit(Pair(13, commitResult))
                                        "PAYPAL" -> {
                                            LiveDataUtils.setValueSafely(loading, true)
                                            emit(Pair(8, commitResult))
                                        }
                                        "PAYPAL_OFFICIAL" ->
                                        {
                                            LiveDataUtils.setValueSafely(loading, true)
                                            emit(Pair(11, commitResult))
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
        }

    /**
     * Same shape as payFenvetix, including the IGoPayFenvetixResultBean result type, but it calls
     * api.payPayple.
     */
    fun payPayple(mOrderSn: String, goods_type: Int): LiveData<IGoPayFenvetixResultBean?> = liveData {
        LiveDataUtils.setValueSafely(loading, true)
        api.payPayple(mOrderSn, goods_type).let { result ->
            if (result.status == Status.SUCCESS) {
                LiveDataUtils.setValueSafely(loading, false)
                emit(result.data)
            }
            if (result.status == Status.ERROR) {
                AppHolder.context.showToast(result.message)
                LiveDataUtils.setValueSafely(loading, false)
                emit(null)
            }
        }
    }

    /**
     * Turns the order-detail lookup for orderSn into a Resource<Boolean>. An error passes on the
     * server message and code; success with data gives success(true).
     */
    fun getIGoOrderDetail(): LiveData<Resource<Boolean>> = liveData {
        LiveDataUtils.setValueSafely(loading, true)
        api.getIGoOrderDetail(
            this@StorePurchaseIGoViewModel.orderSn
        ).let { result ->
            if (result.status == Status.ERROR) {
                emit(Resource.error(result.message, result.code, false))
            }
            if (result.status == Status.SUCCESS) {
                if (result.data == null) {
                    // A successful response without data is reported as an error with an empty
                    // message and code, so the observer handles it like a failure.
                    emit(Resource.error("", "", false))
                } else {
                    emit(Resource.success(true))
                }
            }
            // Unlike the other calls, loading is cleared after the emit and on both paths.
            LiveDataUtils.setValueSafely(loading, false)
        }
    }

    companion object {
    }


}
