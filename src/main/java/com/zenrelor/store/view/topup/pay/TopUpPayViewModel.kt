/*
 * Runs the payment step for one order. It keeps the order the server returned, sends it to
 * whichever payment channel the user picks, and turns each channel's outcome into a Resource
 * posted on LiveData that the screen observes. setOrderInfo, called directly or through
 * commitOrder, must run first, because almost every pay and query method stops early while orderSn
 * is null. goodsType decides which extra request parameters are sent and which follow-up query
 * queryPayResult runs. Channels that hand off to the WeChat or Alipay SDKs, or to another
 * activity, report back through the on...Result methods, and a success there ends in
 * queryPayResult. Every request's disposable goes through addDisposable, so it belongs to this
 * view model.
 */
package com.zenrelor.store.view.topup.pay

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.AppHolder
import app.appsettings.StringUtils
import app.model.Resource
import com.alipay.sdk.app.PayTask
import com.zenrelor.common.bean.SavedPaymentMethodBean
import com.zenrelor.common.event.WxPayResultEvent
import com.zenrelor.common.ext.tcEvent
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.ApiCallback
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.http.model.HttpParams
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import logging.Logger
import com.zenrelor.store.R
import com.zenrelor.store.bean.IGoPayFenvetixResultBean
import com.zenrelor.store.bean.KtcPayDataBean
import com.zenrelor.store.bean.MogosCardBuyResult
import com.zenrelor.store.bean.PaymentMethodBean
import com.zenrelor.store.bean.StorePurchaseResultBean
import com.zenrelor.store.bean.TopUpCommitOrderResultBean
import com.zenrelor.store.bean.TopUpResultBean
import com.zenrelor.store.bean.UnionPayResult
import com.zenrelor.store.bean.WxPayDataBean
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import io.reactivex.Observable
import kotlinx.coroutines.Dispatchers
import com.zenrelor.common.http.CoroutineHttpHelper
import com.zenrelor.store.api.StoreApiService
import kotlinx.coroutines.launch
import app.live.util.LiveDataUtils

/**
 * The fields below describe a single order at a time: setOrderInfo and unionPay overwrite them, so
 * starting a new order replaces the previous one's state.
 */
class TopUpPayViewModel : BaseViewModel() {

    /**
     * Order total taken from the commit result; it falls back to 0.0 when the result or its amount
     * is null.
     */
    var amount: Double = 0.0
    /**
     * Payment methods offered for the current order, as sent in the commit result; null until
     * setOrderInfo runs with a non-null bean.
     */
    var paymentMethods: List<PaymentMethodBean>? = null
    /**
     * Client token returned with the order; like the other order fields it is only set by
     * setOrderInfo.
     */
    var braintreeToken: String? = null
    /**
     * Raw commit result, kept alongside the fields copied out of it.
     */
    var commitOrderResult: TopUpCommitOrderResultBean? = null

    /**
     * 用户已保存的支付方式
     */
    var savedPaymentMethods: List<SavedPaymentMethodBean>? = null

    /**
     * 提交订单结果
     */
    val commitOrderLiveData = MutableLiveData<Resource<TopUpCommitOrderResultBean>>()

    /**
     * 验证链接
     */
    var verifyUrl: String = ""

    /**
     * 支付宝数据
     */
    private var alipayValue: String? = null

    /**
     * 微信支付数据
     */
    private var wxPayData: WxPayDataBean? = null

    /**
     * 银联 thpinfo 参数
     */
    var thpInfo: String? = ""


    // 订单号
    var orderSn: String? = null

    // 支付结果
    val topUpResultLiveData: MutableLiveData<Resource<TopUpResultBean?>> = MutableLiveData()

    // 购买卡
    val mogosCardLiveData = MutableLiveData<Resource<MogosCardBuyResult?>>()

    // 商品类型
    private var goodsType: Int = 0

    //银联绑定
    val unionPayBindLiveData = MutableLiveData<Resource<UnionPayResult?>>()

    //银联检查，发送短信
    val unionPayCheckLiveData = MutableLiveData<Resource<UnionPayResult?>>()

    //银联
    val unionPayPayLiveData = MutableLiveData<Resource<UnionPayResult?>>()

    /**
     * Mutable source behind storePurchaseResult; only getNewStoreBuyCardResult writes it, and it
     * does so with postValue from an IO coroutine.
     */
    internal val storePurchaseLiveData = MutableLiveData<StorePurchaseResultBean>()
    /**
     * Read-only view for observers, so outside code cannot push values into the store purchase
     * result.
     */
    val storePurchaseResult: LiveData<StorePurchaseResultBean> = storePurchaseLiveData

    /**
     * Copies the order's fields onto the view model. A null bean resets the nullable fields to
     * null, amount to 0.0 and verifyUrl to an empty string. The cached wxPayData and alipayValue
     * are not touched here, so payWechat and payAlipay keep reusing them unless goodsType is 3.
     */
    fun setOrderInfo(orderBean: TopUpCommitOrderResultBean?, goodsType: Int) {
        commitOrderResult = orderBean
        this.goodsType = goodsType
        this.savedPaymentMethods = orderBean?.saved_payment_method
        this.paymentMethods = orderBean?.payment_method
        this.braintreeToken = orderBean?.braintree_token
        this.orderSn = orderBean?.order_sn
        this.amount = orderBean?.amount ?: 0.0
        this.verifyUrl = orderBean?.verify_url ?: ""
    }

    /**
     * Creates a top-up order for ipoint points on v4/topup/order. The goodsType argument is stored
     * through setOrderInfo only when the request succeeds.
     */
    fun commitOrder(ipoint: Int, goodsType: Int) {
        val params: HttpParams = HttpParams("ipoint", ipoint.toString())
        val builder: CallbackBuilder<TopUpCommitOrderResultBean?> = CallbackBuilder()
        // setOrderInfo runs before the LiveData is set, so an observer reacting to the success can
        // call the pay methods with orderSn already filled in.
        builder.onSuccess { result ->
            setOrderInfo(result, goodsType)
            LiveDataUtils.setValueSafely(commitOrderLiveData, Resource.success(result))
        }
        // Failures carry the server message and code into the Resource; the order fields keep
        // their previous values.
        builder.onFailure {
            LiveDataUtils.setValueSafely(commitOrderLiveData, Resource.error(msg = it.message, code = it.code))
        }
        // The disposable is registered so that the request is tied to this view model's lifetime.
        val disposable =
            HttpRequests.post("v4/topup/order", params, object : ApiCallback<TopUpCommitOrderResultBean?>(builder) {})
        addDisposable(disposable)
    }

    /**
     * Uses the cached pay data when there is some, except for goodsType 3, which always requests
     * fresh data. Otherwise it asks v4/pay/wechat for signed pay data, caches it, and hands it to
     * the WeChat SDK.
     */
    fun payWechat(activity: Activity) {
        if (wxPayData != null && goodsType != 3) {
            sendWxPayReq(wxPayData!!, activity)
        } else {
            // There is no order to pay yet: the method only logs and returns, and nothing is
            // posted to the screen.
            if (orderSn == null) {
                Logger.e("OrderSn 为null")
                return
            }
            val params: HttpParams = HttpParams("order_sn", orderSn.toString())
            params.put("app_type", "Android")
            // goods_type is left out entirely for goodsType 0; the other pay methods follow the
            // same rule.
            if (goodsType != 0) {
                params.put("goods_type", goodsType.toString())
            }
            val builder: CallbackBuilder<WxPayDataBean?> = CallbackBuilder()
            // Loading starts here but is cleared only on error; on success it stays on while the
            // WeChat app handles the payment, and onWxPayResult clears it for the non-zero codes.
            builder.onStart { LiveDataUtils.setValueSafely(loading, true) }.onFailure { t ->
                LiveDataUtils.setValueSafely(loading, false)
                // 显示错误
                LiveDataUtils.setValueSafely(topUpResultLiveData, Resource.error(msg = t.message, code = t.code))
            }.onSuccess {
                // A null body on success is ignored: nothing is cached, sent or posted, and
                // loading stays on.
                it?.let {
                    wxPayData = it
                    sendWxPayReq(it, activity)
                }
            }
            val disposable =
                HttpRequests.post(
                    "v4/pay/wechat",
                    params,
                    object : ApiCallback<WxPayDataBean?>(builder) {}
                )
            addDisposable(disposable)
        }
    }

    /**
     * Copies the server-signed fields one to one into a PayReq and sends it through an IWXAPI
     * created for the bean's appid. The outcome comes back later as a WxPayResultEvent, which
     * onWxPayResult handles.
     */
    private fun sendWxPayReq(wxPayDataBean: WxPayDataBean, activity: Activity) {
        val iwxapi: IWXAPI = WXAPIFactory.createWXAPI(activity, wxPayDataBean.appid)
        val req = PayReq()
        req.appId = wxPayDataBean.appid
        req.partnerId = wxPayDataBean.partnerid
        req.prepayId = wxPayDataBean.prepayid
        req.packageValue = wxPayDataBean.`package`
        req.nonceStr = wxPayDataBean.noncestr
        req.timeStamp = wxPayDataBean.timestamp
        req.sign = wxPayDataBean.sign
        iwxapi.sendReq(req)
    }

    /**
     * Same caching rule as payWechat, applied to the Alipay order string. A cached value that is
     * null or blank is fetched again from v4/pay/alipay.
     */
    fun payAlipay(activity: Activity) {
        if (!alipayValue.isNullOrBlank() && goodsType != 3) {
            startAlipay(alipayValue!!, activity)
        } else {
            if (orderSn == null) {
                Logger.e("OrderSn 为null")
                return
            }
            // order_sn is put here without toString, unlike payWechat; the orderSn check just
            // above has already returned when it is null.
            val params: HttpParams = HttpParams()
            params.put("order_sn", orderSn)
            if (goodsType != 0) {
                params.put("goods_type", goodsType.toString())
            }
            val builder: CallbackBuilder<Map<String, String>?> = CallbackBuilder()
            builder.onSuccess {
                // A response without the alipay_value key ends silently: no error is posted and
                // startAlipay is not called.
                if (it != null && it.containsKey("alipay_value")) {
                    alipayValue = it["alipay_value"]
                    startAlipay(alipayValue!!, activity)
                }
            }.onFailure { t ->
                LiveDataUtils.setValueSafely(topUpResultLiveData, Resource.error(msg = t.message, code = t.code))
            }
            val disposable =
                HttpRequests.post(
                    "v4/pay/alipay",
                    params,
                    object : ApiCallback<Map<String, String>?>(builder) {}
                )
            addDisposable(disposable)
        }
    }

    /**
     * subscribeOn(io) applies to the whole chain, so the blocking payV2 call inside fromCallable
     * runs off the main thread. observeOn(ui) applies only to the operators after it.
     */
    private fun startAlipay(alipayValue: String, activity: Activity) {
        val disposable = Observable
            .fromCallable {
                alipayPay(activity, alipayValue)
            }
            .doOnNext { onAlipayResult(activity, it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()
        addDisposable(disposable)
    }

    /**
     * Turns loading on, then blocks in payV2 until the Alipay flow returns. It logs both
     * resultStatus and result but returns only resultStatus, so the parsed result string is never
     * used beyond the log.
     */
    private fun alipayPay(activity: Activity, alipayValue: String): String? {
        LiveDataUtils.setValueSafely(loading, true)
        val aliPayTask =
            PayTask(activity)
        // 发起sdk支付请求
        val result: Map<String, String> = aliPayTask.payV2(alipayValue, true)
        // 支付结果
        val resultStatus = result["resultStatus"]
        // 支付解析结果
        val resultInfo = result["result"]
        Logger.d("resultStatus=${resultStatus}; resultInfo=$resultInfo")
        return resultStatus
    }

    /**
     * Only the status "9000" counts as paid and leads to queryPayResult. Any other status,
     * including null, posts the payment-failed text with that raw status as the error code; for
     * example, "6001" becomes status "6001".
     */
    private fun onAlipayResult(activity: Activity, resultStatus: String?) {
        LiveDataUtils.setValueSafely(loading, false)
        when (resultStatus) {
            "9000" -> {
                queryPayResult()
                trackPayResult("ALIPAY", true)
            }
            else -> {
                // 显示错误
                LiveDataUtils.setValueSafely(topUpResultLiveData, Resource.error(
                        StringUtils.getString(
                            activity,
                            R.string.i_payment_failed
                        ),
                        resultStatus
                    ))
                trackPayResult("ALIPAY", false)
            }
        }
    }

    /**
     * Sends an analytics event carrying the order id, the payment label given by the caller, and
     * the outcome. It fires only for a non-zero goodsType, so plain top-ups (goodsType 0) are
     * never tracked.
     */
    private fun trackPayResult(paythmod: String, isSuccess: Boolean) {
        if (goodsType != 0) {
            tcEvent("商城tab_商品详情_下单页_选择支付方式_点击后记录_支付方式_点击") { tcMap ->
                tcMap["订单ID"] = orderSn.toString()
                tcMap["支付方式"] = paythmod
                tcMap["第三方返回支付结果"] = if (isSuccess) "成功" else "失败"
            }
        }
    }

    /**
     * Charges a stored customer with braintree_type "2". Here goodsType is the parameter, not the
     * field, and a non-zero value also adds pay_mode "2". A pay_status of 1 leads to
     * queryPayResult; any other status posts the bean itself as a success Resource, so the screen
     * must read pay_status to notice the failure.
     */
    @Deprecated(message = "由于3DS认证的关系暂时去除")
    fun payBraintreeCard(customerId: String, paymentCode: String, goodsType: Int) {
        if (orderSn == null) {
            Logger.e("OrderSn 为null")
            return
        }
        val params = HttpParams("order_sn", orderSn.toString())
        params.put("pay_style", "braintree_card")
        params.put("braintree_type", "2")
        params.put("customer_id", customerId)
        if (goodsType != 0) {
            params.put("pay_mode", "2")
            params.put("goods_type", goodsType.toString())
        }
        val builder: CallbackBuilder<TopUpResultBean?> = CallbackBuilder()
        builder.onSuccess {
            val payStatus = it?.pay_status

            if (it != null && payStatus != null && payStatus.toInt() == 1) {
                queryPayResult()
                trackPayResult(paymentCode, true)
            } else {
                // 显示错误
                LiveDataUtils.setValueSafely(topUpResultLiveData, Resource.success(it))
                trackPayResult(paymentCode, false)
            }
        }.onFailure { t ->
            LiveDataUtils.setValueSafely(topUpResultLiveData, Resource.error(t.message, t.code))
            trackPayResult(paymentCode, false)
        }
        val disposable =
            HttpRequests.post(
                "v4/pay/braintree",
                params,
                object : ApiCallback<TopUpResultBean?>(builder) {}
            )
        addDisposable(disposable)
    }

    /**
     * Submits a payment nonce under the given pay_style with braintree_type "1"; onPaypalResult
     * and onBraintreeVisaCheckoutResult call it. Both loading() and the optional loadingLiveData
     * are cleared on every exit, including the early return for a missing orderSn. A non-zero
     * goodsType adds pay_mode "1".
     */
    private fun commitBraintree(style: String, nonce: String, loadingLiveData: MutableLiveData<Boolean>? = null) {
        if (orderSn == null) {
            Logger.e("OrderSn 为null")
            LiveDataUtils.setValueSafely(loadingLiveData, false)
            LiveDataUtils.setValueSafely(loading, false)
            return
        }
        val params = HttpParams("order_sn", orderSn.toString())
        params.put("pay_style", style)
        params.put("braintree_type", "1")
        params.put("nonce", nonce)
        if (goodsType != 0) {
            params.put("pay_mode", "1")
            params.put("goods_type", goodsType.toString())
        }
        val builder = CallbackBuilder<TopUpResultBean?>()
        // The response body is not examined: a successful request always goes on to
        // queryPayResult, which decides what the screen receives.
        builder.onSuccess {
            queryPayResult()
            LiveDataUtils.setValueSafely(loading, false)
            LiveDataUtils.setValueSafely(loadingLiveData, false)
            // Maps pay_style to its analytics label; for example, "braintree_paypal" becomes
            // "PAYPAL", and any style not listed is tracked with an empty label.
            val payLabel = when (style) {
                "braintree_card" -> "信用卡支付"
                "braintree_visa" -> "VISA"
                "braintree_vcheckout" -> "VISACHECKOUT"
                "braintree_paypal" -> "PAYPAL"
                else -> ""
            }
            trackPayResult(payLabel, true)
        }.onFailure { t ->
            // 显示错误
            LiveDataUtils.setValueSafely(topUpResultLiveData, Resource.error(msg = t.message, code = t.code))
            LiveDataUtils.setValueSafely(loading, false)
            LiveDataUtils.setValueSafely(loadingLiveData, false)
            // The same mapping as the success branch, repeated so the failure is tracked under the
            // same label.
            val payLabel = when (style) {
                "braintree_card" -> "信用卡支付"
                "braintree_visa" -> "VISA"
                "braintree_vcheckout" -> "VISACHECKOUT"
                "braintree_paypal" -> "PAYPAL"
                else -> ""
            }
            trackPayResult(payLabel, false)
        }

        val disposable =
            HttpRequests.post("v4/pay/braintree", params, object : ApiCallback<TopUpResultBean?>(builder) {})
        addDisposable(disposable)
    }

    /**
     * Pays the order from the in-app points balance. It needs an order and at least one of
     * activity or fragment. A success clears loading and hands off to queryPayResult; the response
     * body is not read.
     */
    fun payIpoint(activity: Activity? = null, fragment: Fragment? = null) {
        if (orderSn == null) {
            Logger.e("OrderSn 为null")
            return
        }
        if (activity == null && fragment == null) {
            Logger.e("必须要有一个activity或者fragment")
            return
        }
        val params: HttpParams = HttpParams("order_sn", orderSn.toString())
        if (goodsType != 0) {
            params.put("goods_type", goodsType.toString())
        }
        val builder: CallbackBuilder<TopUpResultBean?> = CallbackBuilder()
        builder.onStart { LiveDataUtils.setValueSafely(loading, true) }.onSuccess {
            // 成功
            LiveDataUtils.setValueSafely(loading, false)
            queryPayResult()
        }.onFailure { t ->
            // 显示错误
            LiveDataUtils.setValueSafely(topUpResultLiveData, Resource.error(t.message, t.code))
            LiveDataUtils.setValueSafely(loading, false)
        }
        val disposable =
            HttpRequests.post("v4/pay/ipoint", params, object : ApiCallback<TopUpResultBean?>(builder) {})
        addDisposable(disposable)
    }

    /**
     * Sends a unionPay request of type 1 carrying the stored thpInfo; the result lands on
     * unionPayCheckLiveData. Setting the goodsType field here also changes what later
     * queryPayResult calls do.
     */
    fun payUnionPay(
        customerId: String?,
        orderSn: String?,
        goodsType: Int
    ) {
        this.goodsType = goodsType
        unionPay(1, customerId, orderSn, null, thpInfo)
    }

    /**
     * Type 2 request that adds the SMS code along with thpInfo; the result lands on
     * unionPayPayLiveData.
     */
    fun payUnionPayWithSmsCode(
        customerId: String?,
        orderSn: String?,
        smsCode: String?,
        goodsType: Int
    ) {
        this.goodsType = goodsType
        unionPay(2, customerId, orderSn, smsCode, thpInfo)
    }

    /**
     * Type 3 request sent without an SMS code or thpinfo (both go out as empty strings); the
     * result lands on unionPayBindLiveData.
     */
    fun payUnionPayBind(
        customerId: String?,
        orderSn: String?,
        goodsType: Int
    ) {
        this.goodsType = goodsType
        unionPay(3, customerId, orderSn)
    }

    /**
     * Overwrites this.orderSn with the caller's value, so passing null makes later queryPayResult
     * calls stop early. Null arguments are sent as empty strings, so every key is always present
     * in the request.
     */
    private fun unionPay(
        type: Int,
        customerId: String?,
        orderSn: String?,
        smsCode: String? = null,
        thpInfo: String? = null
    ) {
        this.orderSn = orderSn
        val params: HttpParams = HttpParams()
        params.put("type", type.toString())
        params.put("customer_id", customerId ?: "")
        params.put("order_sn", orderSn ?: "")
        params.put("smscode", smsCode ?: "")
        params.put("thpinfo", thpInfo ?: "")

        if (goodsType != 0) {
            params.put("goods_type", goodsType.toString())
        }

        // 按请求类型选择结果所发往的 LiveData
        val resultLiveData = when (type) {
            1 -> unionPayCheckLiveData
            2 -> unionPayPayLiveData
            else -> unionPayBindLiveData
        }
        val builder: CallbackBuilder<UnionPayResult?> = CallbackBuilder()
        builder.onSuccess { LiveDataUtils.setValueSafely(resultLiveData, Resource.success(it)) }
        builder.onFailure { t -> LiveDataUtils.setValueSafely(resultLiveData, Resource.error(msg = t.message, code = t.code)) }
        // Progress is signalled through a loading Resource on the chosen LiveData rather than
        // through loading(), so only the observer of that step sees it.
        builder.onStart { LiveDataUtils.setValueSafely(resultLiveData, Resource.loading()) }
        val disposable =
            HttpRequests.post("/v4/pay/unionpay", params, object : ApiCallback<UnionPayResult?>(builder) {})
        addDisposable(disposable)
    }

    /**
     * The point where the successful paths meet. goodsType 1 fetches card order details into
     * mogosCardLiveData, 2 fetches pay-info into topUpResultLiveData, and 3 loads the store
     * purchase into storePurchaseResult. Every other value, including 0, 6 and 7, posts an empty
     * success at once without any request.
     */
    fun queryPayResult() {
        if (orderSn == null) {
            Logger.e("OrderSn 为null")
            return
        }
        when (goodsType) {
            1 -> {
                getTopUpResultBuyCard()
            }
            2 -> {
                fetchTopUpResult()
            }
            3 -> {
                getNewStoreBuyCardResult()
            }
            6 -> {
                LiveDataUtils.setValueSafely(topUpResultLiveData, Resource.success())
            }
            7 -> {
                LiveDataUtils.setValueSafely(topUpResultLiveData, Resource.success())
            }
            else -> {
                LiveDataUtils.setValueSafely(topUpResultLiveData, Resource.success())
            }
        }
    }

    /**
     * Reads the server's record of the payment from v4/pay/pay-info with a GET and posts either
     * the bean or the error on topUpResultLiveData. It does not check orderSn itself;
     * queryPayResult does that before calling it.
     */
    public fun fetchTopUpResult() {
        val params: HttpParams = HttpParams()
        params.put("order_sn", orderSn)
        if (goodsType != 0) {
            params.put("goods_type", goodsType.toString())
        }
        val builder: CallbackBuilder<TopUpResultBean?> = CallbackBuilder()
        builder.onSuccess {
            // 显示结果
            LiveDataUtils.setValueSafely(topUpResultLiveData, Resource.success(it))
        }.onFailure { t ->
            LiveDataUtils.setValueSafely(topUpResultLiveData, Resource.error(t.message, t.code))
        }
        val disposable =
            HttpRequests.get("v4/pay/pay-info", params, object : ApiCallback<TopUpResultBean?>(builder) {})
        addDisposable(disposable)
    }

    /**
     * Fetches the card order details by order number alone; no goods_type is sent, and the result
     * goes to mogosCardLiveData rather than topUpResultLiveData.
     */
    private fun getTopUpResultBuyCard() {
        val params: HttpParams = HttpParams("order_sn", orderSn)
        val builder: CallbackBuilder<MogosCardBuyResult?> = CallbackBuilder()
        builder.onSuccess {
            // 显示结果
            LiveDataUtils.setValueSafely(mogosCardLiveData, Resource.success(it))
        }.onFailure { t ->
            LiveDataUtils.setValueSafely(mogosCardLiveData, Resource.error(t.message, t.code))
        }
        val disposable =
            HttpRequests.get(
                "/v4/mogos-card/order-details",
                params,
                object : ApiCallback<MogosCardBuyResult?>(builder) {}
            )
        addDisposable(disposable)
    }

    /**
     * 支付结果
     */
    fun onPayResult(type: Int, payNmame: String) {
        // A type of 2 is treated as paid and 3 as failed, with status "-1". Any other type does
        // nothing, which leaves loading and the result LiveData as they were.
        when (type) {
            2 -> {
                queryPayResult()
                trackPayResult(payNmame, true)
            }
            3 -> {
                // 显示错误
                LiveDataUtils.setValueSafely(topUpResultLiveData, Resource.error(
                        msg = StringUtils.getString(
                            AppHolder.context,
                            R.string.i_payment_failed
                        ), code = "-1"
                    ))
                LiveDataUtils.setValueSafely(loading, false)

                trackPayResult(payNmame, false)
            }
        }
    }

    /**
     * 支付页面返回结果
     */
    fun onPayActivityResult(resultCode: Int, data: Intent?) {
        // RESULT_OK counts as paid only when the returned intent carries a TopUpResultBean under
        // extra_top_up_result; the bean's contents are never read, and the server is queried again
        // instead. RESULT_OK without the bean and resultCode 170 both post a failure with status
        // "-3". Any other code only clears loading and shows no message.
        when (resultCode) {
            Activity.RESULT_OK -> {
                val bean = data?.getParcelableExtra<TopUpResultBean?>("extra_top_up_result")
                if (bean != null) {
                    queryPayResult()
                } else {
                    // 显示错误
                    LiveDataUtils.setValueSafely(topUpResultLiveData, Resource.error(
                            msg = StringUtils.getString(
                                AppHolder.context,
                                R.string.i_payment_failed
                            ), code = "-3"
                        ))
                    LiveDataUtils.setValueSafely(loading, false)
                }
            }
            170 -> {
                // 显示错误
                LiveDataUtils.setValueSafely(topUpResultLiveData, Resource.error(
                        msg = StringUtils.getString(
                            AppHolder.context,
                            R.string.i_payment_failed
                        ), code = "-3"
                    ))
                LiveDataUtils.setValueSafely(loading, false)
            }
            else -> {
                LiveDataUtils.setValueSafely(loading, false)
            }
        }
    }

    /**
     * 支付方式 【微信返回】
     */
    fun onWxPayResult(wxPayResultEvent: WxPayResultEvent) {
        // errCode 0 goes on to queryPayResult without clearing loading. -1 and -2 post the
        // payment-failed text with the matching status. Any other code clears loading and tracks a
        // failure but posts nothing, so the screen shows no message.
        when (wxPayResultEvent.errCode) {
            0 -> {
                queryPayResult()
                trackPayResult("WECHAT", true)
            }
            -1 -> { // 错误
                // 显示错误
                LiveDataUtils.setValueSafely(topUpResultLiveData, Resource.error(
                        msg = StringUtils.getString(
                            AppHolder.context,
                            R.string.i_payment_failed
                        ), code = "-1"
                    ))
                LiveDataUtils.setValueSafely(loading, false)
                trackPayResult("WECHAT", false)
            }
            -2 -> {
                // 显示错误
                LiveDataUtils.setValueSafely(topUpResultLiveData, Resource.error(
                        msg = StringUtils.getString(
                            AppHolder.context,
                            R.string.i_payment_failed
                        ), code = "-2"
                    ))
                LiveDataUtils.setValueSafely(loading, false)
                trackPayResult("WECHAT", false)
            }
            else -> {
                LiveDataUtils.setValueSafely(loading, false)
                trackPayResult("WECHAT", false)
            }
        }
    }

    /**
     * Visa checkout 导致的 activity 结束【Braintree】
     */
    fun onBraintreeVisaCheckoutResult(resultCode: Int, data: Intent?) {
        // 242 carries a nonce, which is submitted as braintree_vcheckout; a missing or blank nonce
        // is reported with status "-3". 243 and 241 map to statuses "-1" and "-2". Any other code
        // only clears loading. Every branch that does not submit tracks a VISACHECKOUT failure.
        when (resultCode) {
            242 -> {
                val nonce = data?.getStringExtra("extra_braintree_nonce")
                Logger.d(nonce ?: "nonce is null")
                if (nonce != null && nonce.isNotBlank()) {
                    commitBraintree("braintree_vcheckout", nonce)
                } else {
                    // 显示错误
                    LiveDataUtils.setValueSafely(topUpResultLiveData, Resource.error(
                            msg = StringUtils.getString(
                                AppHolder.context,
                                R.string.i_payment_failed
                            ), code = "-3"
                        ))
                    trackPayResult("VISACHECKOUT", false)
                    LiveDataUtils.setValueSafely(loading, false)
                }
            }
            243 -> {
                trackPayResult("VISACHECKOUT", false)
                // 显示错误
                LiveDataUtils.setValueSafely(topUpResultLiveData, Resource.error(
                        msg = StringUtils.getString(
                            AppHolder.context,
                            R.string.i_payment_failed
                        ), code = "-1"
                    ))
                LiveDataUtils.setValueSafely(loading, false)
            }
            241 -> {
                trackPayResult("VISACHECKOUT", false)
                // 显示错误
                LiveDataUtils.setValueSafely(topUpResultLiveData, Resource.error(
                        msg = StringUtils.getString(
                            AppHolder.context,
                            R.string.i_payment_failed
                        ), code = "-2"
                    ))
                LiveDataUtils.setValueSafely(loading, false)
            }
            else -> {
                trackPayResult("VISACHECKOUT", false)
                LiveDataUtils.setValueSafely(loading, false)
            }
        }
    }

    /**
     * 242 counts as paid and 241 fails with status "-1". Unlike the other result handlers, every
     * other code also posts a failure, with status "-2", so no outcome here passes silently.
     */
    fun onKtcResult(resultCode: Int) {
        when (resultCode) {
            242 -> {
                queryPayResult()
                trackPayResult("KTC", true)
            }
            241 -> {
                LiveDataUtils.setValueSafely(loading, false)
                // 显示错误
                LiveDataUtils.setValueSafely(topUpResultLiveData, Resource.error(
                        msg = StringUtils.getString(
                            AppHolder.context,
                            R.string.i_payment_failed
                        ), code = "-1"
                    ))
                trackPayResult("KTC", false)
            }
            else -> { // 其他情况
                LiveDataUtils.setValueSafely(loading, false)
                // 显示错误
                LiveDataUtils.setValueSafely(topUpResultLiveData, Resource.error(
                        msg = StringUtils.getString(
                            AppHolder.context,
                            R.string.i_payment_failed
                        ), code = "-2"
                    ))
                trackPayResult("KTC", false)
            }
        }
    }

    /**
     * Unlike the other pay methods, this one takes goodsType from its argument, not the field.
     * Null or any non-zero value sends goods_type to v4/pay/ktc, while exactly 0 uses v3/pay/ktc
     * with no goods_type. For example, goodsType 2 posts goods_type "2" to v4, and 0 posts to v3.
     */
    fun payKtc(activity: Activity? = null, fragment: Fragment? = null, goodsType: Int?) {
        if (orderSn == null) {
            Logger.e("OrderSn 为null")
            return
        }
        if (activity == null && fragment == null) {
            Logger.e("必须要有一个activity或者fragment")
            return
        }
        val params: HttpParams = HttpParams()
        params.put("order_sn", orderSn)
        val url: String
        if (goodsType == null || goodsType != 0) {
            params.put("goods_type", goodsType.toString())
            url = "v4/pay/ktc"
        } else {
            url = "v3/pay/ktc"
        }
        val builder: CallbackBuilder<KtcPayDataBean?> = CallbackBuilder()
        builder.onStart { LiveDataUtils.setValueSafely(loading, true) }.onSuccess {
            LiveDataUtils.setValueSafely(loading, false)
            // A null body only clears loading. Otherwise KtcPayActivity is started from the
            // activity when there is one, or else from the fragment; the guard above ensures at
            // least one is non-null.
            if (it != null) {
                when {
                    activity != null -> {
                        KtcPayActivity.start(activity, it)
                    }
                    else -> {
                        KtcPayActivity.start(fragment!!, it)
                    }
                }
            }
        }.onFailure { t ->
            // 显示错误
            LiveDataUtils.setValueSafely(loading, false)
            LiveDataUtils.setValueSafely(topUpResultLiveData, Resource.error(t.message, t.code))
        }
        val disposable =
            HttpRequests.post(url, params, object : ApiCallback<KtcPayDataBean?>(builder) {})
        addDisposable(disposable)
    }

    /**
     * Ignores the stored orderSn and goodsType: both come from the arguments, and goods_type is
     * always sent, even when it is 0. Every state goes to payplePayLiveData. That property is
     * declared below this method, but it is initialized during construction, so it exists before
     * any call can run.
     */
    fun payPayple(mOrderSn: String, goods_type: Int) {
        val params: HttpParams = HttpParams("order_sn", mOrderSn)
        params.put("goods_type", goods_type.toString())
        val builder: CallbackBuilder<IGoPayFenvetixResultBean?> = CallbackBuilder()
        builder.onStart { LiveDataUtils.setValueSafely(payplePayLiveData, Resource.loading()) }
            .onSuccess {
                LiveDataUtils.setValueSafely(payplePayLiveData, Resource.success(it))
            }.onFailure {
                LiveDataUtils.setValueSafely(payplePayLiveData, Resource.error(it.message, it.code))
            }
        val disposable =
            HttpRequests.post("v4/pay/paypal", params, object : ApiCallback<IGoPayFenvetixResultBean?>(builder) {})
        addDisposable(disposable)
    }

    //Payple
    val payplePayLiveData = MutableLiveData<Resource<IGoPayFenvetixResultBean>>()

    /**
     * Uses the same code mapping as onBraintreeVisaCheckoutResult but submits braintree_paypal. It
     * also clears the optional loadingLiveData on every branch and passes it to commitBraintree,
     * so that request's completion clears it as well.
     */
    fun onPaypalResult(resultCode: Int, data: Intent?, loadingLiveData: MutableLiveData<Boolean>? = null) {
        when (resultCode) {
            242 -> {
                val nonce = data?.getStringExtra("extra_braintree_nonce")
                Logger.d(nonce ?: "nonce is null")
                if (nonce != null && nonce.isNotBlank()) {
                    commitBraintree("braintree_paypal", nonce, loadingLiveData)
                } else {
                    // 显示错误
                    LiveDataUtils.setValueSafely(topUpResultLiveData, Resource.error(
                            msg = StringUtils.getString(
                                AppHolder.context,
                                R.string.i_payment_failed
                            ), code = "-3"
                        ))
                    trackPayResult("PAYPAL", false)
                    LiveDataUtils.setValueSafely(loading, false)
                    LiveDataUtils.setValueSafely(loadingLiveData, false)
                }
            }
            243 -> {
                // 显示错误
                LiveDataUtils.setValueSafely(topUpResultLiveData, Resource.error(
                        msg = StringUtils.getString(
                            AppHolder.context,
                            R.string.i_payment_failed
                        ), code = "-1"
                    ))
                trackPayResult("PAYPAL", false)
                LiveDataUtils.setValueSafely(loading, false)
                LiveDataUtils.setValueSafely(loadingLiveData, false)
            }
            241 -> {
                // 显示错误
                LiveDataUtils.setValueSafely(topUpResultLiveData, Resource.error(
                        msg = StringUtils.getString(
                            AppHolder.context,
                            R.string.i_payment_failed
                        ), code = "-2"
                    ))
                trackPayResult("PAYPAL", false)
                LiveDataUtils.setValueSafely(loading, false)
                LiveDataUtils.setValueSafely(loadingLiveData, false)
            }
            else -> {
                trackPayResult("PAYPAL", false)
                LiveDataUtils.setValueSafely(loading, false)
                LiveDataUtils.setValueSafely(loadingLiveData, false)
            }
        }
    }

    /**
     * Exact, case-sensitive membership test. For example, "VISA/MASTER" returns true and "visa"
     * returns false; "FENVETIX" counts as a card here but not in isVisaPayment.
     */
    fun isCardPaymentCode(paymentCode: String): Boolean {
        val list =
            listOf("VISA",
                "VISA/MASTER",
                "VISACHECKOUT",
                "FENVETIX",
            )
        if (list.contains(paymentCode)) {
            return true
        }
        return false
    }

    /**
     * The same list as isCardPaymentCode without "FENVETIX", checked against the bean's
     * payment_code.
     */
    fun isVisaPayment(paymentMethodBean: PaymentMethodBean): Boolean {
        val list =
            listOf("VISA",
                "VISA/MASTER",
                "VISACHECKOUT",
                )
        return list.contains(paymentMethodBean.payment_code)
    }

    /**
     * Uses the current orderSn by default but accepts another order number. The work runs on the
     * IO dispatcher inside viewModelScope, so it is cancelled when the view model is cleared, and
     * the result is delivered with postValue because setValue is not allowed off the main thread.
     */
    fun getNewStoreBuyCardResult(newOrderSn: String? = orderSn) {
        viewModelScope.launch(Dispatchers.IO) {
            storePurchaseLiveData.postValue(newStoreBuyCardResultBlock(newOrderSn))
        }
    }

    /**
     * Reads the result of a bought card order from v4/order/mogos-card; null when the request
     * fails or the server answers with an error.
     */
    private suspend fun newStoreBuyCardResultBlock(orderSn: String?): StorePurchaseResultBean? =
        try {
            val result = CoroutineHttpHelper.create(StoreApiService::class.java).getMogosCardOrder(orderSn)
            if (result.isOk) result.data else null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

    /**
     * Exact match on "UNIONPAY"; the two methods below apply the same test to a saved method bean
     * and to an offered method bean.
     */
    fun isUnionPayCode(paymentCode: String): Boolean {
        return paymentCode == "UNIONPAY"
    }

    /**
     * Same test for an entry in savedPaymentMethods.
     */
    fun isUnionPaySaved(paymentMethodBean: SavedPaymentMethodBean): Boolean {
        return paymentMethodBean.payment_code == "UNIONPAY"
    }

    /**
     * Same test for an entry in paymentMethods.
     */
    fun isUnionPayMethod(paymentMethodBean: PaymentMethodBean): Boolean {
        return paymentMethodBean.payment_code == "UNIONPAY"
    }

}
