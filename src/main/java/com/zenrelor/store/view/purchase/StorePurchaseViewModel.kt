/*
 * Holds the store's purchase and payment requests and exposes each outcome as a loading, success
 * or error Resource on a LiveData field that the screen observes. Most purchase methods only build
 * HttpParams and hand them to commitOrder with a numeric type and an endpoint. On success,
 * commitOrder fans the result out as event-bus events and bridge notifications before publishing
 * it. Coupon, speed-list, payment-status, payment and speed-package calls each wire their own
 * CallbackBuilder to a dedicated LiveData. Every request is passed to addDisposable, and each
 * network callback only forwards to the matching builder action.
 */
package com.zenrelor.store.view.purchase

import androidx.lifecycle.MutableLiveData
import app.appsettings.EventBusHelper
import app.model.Resource
import com.zenrelor.common.event.MogosRenewalSuccessEvent
import com.zenrelor.common.event.PurchaseSuccessEvent
import com.zenrelor.common.event.UpdateIGlobalOrderEvent
import com.zenrelor.common.event.UpdateMogos1OrderEvent
import com.zenrelor.common.event.UpdateMogos2OrderEvent
import com.zenrelor.common.event.UpdateMogosOrderEvent
import com.zenrelor.common.flutter.plugins.MogoFlutterBridge
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.SimpleApiCallback
import com.zenrelor.common.http.callabck.ViewModelCallback
import com.zenrelor.common.model.UserManager
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.store.bean.IGoPayFenvetixResultBean
import com.zenrelor.store.bean.Mogos2SpeedListResourceBean
import com.zenrelor.store.bean.MogosBoostPackPurchase
import com.zenrelor.store.bean.PurchaseCouponApiBean
import com.zenrelor.store.bean.PurchaseResultBean
import com.zenrelor.store.bean.StoreCheckPurchaseResultBean
import com.zenrelor.store.bean.TopUpResultBean
import com.zenrelor.mogosdk.ext.postAsync

/**
 * Each public method starts one request, so calling a method again while one is in flight lets
 * both post to the same LiveData in whatever order they finish.
 */
class StorePurchaseViewModel : BaseViewModel() {
    /**
     * Shared by every flow that goes through commitOrder (Mogos, mifi, renewal, IGlobal, iVoice,
     * Mogos2, mifi speed), so observers read the type stamped on the result to tell them apart.
     */
    val purchaseResult = MutableLiveData<Resource<PurchaseResultBean>>()

    /**
     * Written only by checkMogosSpeedPackageOrder, which bypasses commitOrder and its event
     * fan-out.
     */
    val mogosBoostPackPurchase = MutableLiveData<Resource<MogosBoostPackPurchase>>()
    val checkPurchaseResult = MutableLiveData<Resource<StoreCheckPurchaseResultBean>>()
    /**
     * Holds just the coupon list extracted from the response bean, not the whole bean, so a null
     * bean or a null coupon field both arrive as a success with null data.
     */
    val couponList = MutableLiveData<Resource<List<PurchaseCouponApiBean.Coupon>?>>()
    /**
     * Written only by getSpeedList.
     */
    val speedList = MutableLiveData<Resource<Mogos2SpeedListResourceBean?>>()

    // 拉卡拉
    val payFenvetixResult = MutableLiveData<Resource<IGoPayFenvetixResultBean?>>()

    // 获取支付订单状态
    val payCheckResult = MutableLiveData<Resource<TopUpResultBean?>>()

    /**
     * 提交订单
     */
    private fun commitOrder(type: Int, apiUrl: String, httpParams: HttpParams) {
        // The builder collects the handlers for start, success and failure, and the HTTP callback
        // below invokes them, so the LiveData updates follow the network lifecycle in order:
        // loading first, then success or error.
        val builder = CallbackBuilder<PurchaseResultBean?>().apply {
            onStart {
                purchaseResult.postAsync(Resource.loading())
            }
            onSuccess {
                // When the server returns no body, nothing is posted after loading, so
                // purchaseResult keeps showing loading for that request.
                it?.apply {
                    // Stamps the caller's flow number onto the result because all commitOrder
                    // flows share purchaseResult. For example, purchaseMifi passes 2, so its
                    // observer receives a bean whose type is 2.
                    this.type = type
                    // The points balance is updated before any event is posted and before success
                    // reaches purchaseResult.
                    UserManager.updateIPoint(user_ipoint)
                    // Each flow number selects its notifications. The PurchaseSuccessEvent pairs
                    // are 1→(1,1), 2→(2,1), 4→(3,1), 5→(1,3), 6→(2,2), 7→(1,2) and 8→(4,1). Type 3
                    // posts no PurchaseSuccessEvent, and any unlisted number skips straight to the
                    // success post.
                    when (type) {
                        1 -> {
                            // Reads the iccid that purchaseMogos put into the params, falling back
                            // to an empty string when it is absent. This fallback matters because
                            // flow 1 is only reached through purchaseMogos, which always sets it.
                            val sn = httpParams.urlParamsMap["iccid"] ?: ""
                            //Mogos 套餐状态更新
                            EventBusHelper.post(UpdateMogosOrderEvent(sn))
                            //所有购买成功的通知
                            EventBusHelper.post(
                                PurchaseSuccessEvent(
                                    it.order_sn!!, 1, 1
                                )
                            )
                            // 更新原生的通知
                            val eventData1 = hashMapOf<String, Any>("notification_name" to "update_mogos_order")
                            // The bridge instance may be absent, and the safe call then skips the
                            // notification without affecting the event-bus posts or the success
                            // post.
                            MogoFlutterBridge.instance?.sendEvent("notification", eventData1)
                        }
                        // Reached from purchaseMifi. It posts the Mogos1 order event and the
                        // "update_mogos1_order" bridge notification.
                        2 -> {
                            //Mogos1 更新订单通知
                            EventBusHelper.post(UpdateMogos1OrderEvent())
                            //所有购买成功的通知
                            EventBusHelper.post(
                                PurchaseSuccessEvent(
                                    it.order_sn!!, 2, 1
                                )
                            )
                            // 更新原生的通知
                            val eventData2 = hashMapOf<String, Any>("notification_name" to "update_mogos1_order")
                            MogoFlutterBridge.instance?.sendEvent("notification", eventData2)
                        }
                        // Reached from purchaseIGlobal. Only the order-update event is posted
                        // here.
                        3 -> {
                            //IGlobal 更新订单通知
                            EventBusHelper.post(UpdateIGlobalOrderEvent())
                        }
                        // Reached from commitIvoiceOrder. It also asks UserManager to refresh the
                        // user info, in addition to the points update done above.
                        4 -> {
                            UserManager.requestUserInfo()
                            EventBusHelper.post(
                                PurchaseSuccessEvent(
                                    it.order_sn!!, 3, 1
                                )
                            )
                        }
                        5 -> {
                            EventBusHelper.post(
                                PurchaseSuccessEvent(
                                    it.order_sn!!, 1, 3
                                )
                            )
                        }
                        // Reached from purchaseMifiSpeed.
                        6 -> {
                            EventBusHelper.post(
                                PurchaseSuccessEvent(
                                    it.order_sn!!, 2, 2
                                )
                            )
                        }
                        // Reached from renewPurchase. It sends the same "update_mogos_order"
                        // bridge notification as flow 1, together with a renewal-specific event.
                        7 -> {
                            //Mogos 续订的通知
                            EventBusHelper.post(MogosRenewalSuccessEvent())
                            EventBusHelper.post(
                                PurchaseSuccessEvent(
                                    it.order_sn!!, 1, 2
                                )
                            )
                            // 更新原生的通知
                            val eventData3 = hashMapOf<String, Any>("notification_name" to "update_mogos_order")
                            MogoFlutterBridge.instance?.sendEvent("notification", eventData3)
                        }
                        // Reached from purchaseMogos2.
                        8 -> {
                            //Mogos2 更新订单通知
                            EventBusHelper.post(UpdateMogos2OrderEvent())
                            EventBusHelper.post(
                                PurchaseSuccessEvent(
                                    it.order_sn!!, 4, 1
                                )
                            )
                            // 更新原生的通知
                            val eventData4 = hashMapOf<String, Any>("notification_name" to "update_mogos2_order")
                            MogoFlutterBridge.instance?.sendEvent("notification", eventData4)
                        }
                    }
                    // Success is posted last, after all events and bridge notifications for the
                    // flow have been sent.
                    purchaseResult.postAsync(Resource.success(this))
                }

            }
            onFailure {
                // Passes the exception's message and code through, so observers can branch on the
                // server error code.
                purchaseResult.postAsync(Resource.error(it.message, it.code))
            }
        }
        addDisposable(
            HttpRequests.post(apiUrl, httpParams, object : ViewModelCallback<PurchaseResultBean?>(this) {
                override fun onCompleted() {
                    super.onCompleted()
                    builder.onCompletedFunc()
                }

                override fun onFailure(e: ApiException) {
                    super.onFailure(e)
                    builder.onFailureFunc(e)
                }

                override fun onStart() {
                    super.onStart()
                    builder.onStartFunc()
                }

                override fun onSuccess(result: PurchaseResultBean?) {
                    builder.onSuccessFunc(result)
                }
            })
        )
    }

    /**
     * Fetches coupons for the given code by GET and publishes only the coupon list to couponList.
     */
    fun getCouponList(code: String) {
        val httpParams = HttpParams("code", code)
        val builder = CallbackBuilder<PurchaseCouponApiBean?>().apply {
            onStart { couponList.postAsync(Resource.loading()) }
            onSuccess { couponList.postAsync(Resource.success(it?.coupon)) }
            onFailure { couponList.postAsync(Resource.error(it.message, it.code)) }
        }
        addDisposable(
            HttpRequests.get("v3/users/shopCoupon", httpParams, object : SimpleApiCallback<PurchaseCouponApiBean?>() {
                override fun onCompleted() {
                    builder.onCompletedFunc()
                }

                override fun onFailure(e: ApiException) {
                    builder.onFailureFunc(e)
                }

                override fun onStart() {
                    builder.onStartFunc()
                }

                override fun onSuccess(result: PurchaseCouponApiBean?) {
                    builder.onSuccessFunc(result)
                }
            })
        )
    }


    /**
     * Mogos 套餐/续订, 购买接口
     */
    fun purchaseMogos(
        iccid: String,
        goodsId: Int,
        packageType: Int,
        days: Int,
        renewalGoodsId: Int? = null,
        payMethod: String = "ipoint",
        couponCode: String? = null,
    ) {
        // Optional fields are added only when present. A null renewalGoodsId and a null or blank
        // couponCode (for example "  ") are left out of the request entirely.
        val httpParams = HttpParams().apply {
            put("iccid", iccid)
            put("goods_id", goodsId.toString())
            put("goods_type", packageType.toString())
            put("day", days.toString())
            put("pay_method", payMethod)
            if (renewalGoodsId != null) {
                put("renewal_goods_id", renewalGoodsId.toString())
            }
            if (!couponCode.isNullOrBlank()) {
                put("coupon_code", couponCode)
            }
        }
        // Flow type 1 selects the Mogos order event, PurchaseSuccessEvent(…,1,1) and the
        // "update_mogos_order" bridge notification in commitOrder.
        commitOrder(1, "/v3/mogos/purchase", httpParams)
    }

    /**
     * 拉卡拉支付获取状态
     */
    fun payCheckState(order_sn: String, mGoodsType: String) {
        val httpParams = HttpParams("order_sn", order_sn).apply {
            put("goods_type", mGoodsType)
        }
        val builder = CallbackBuilder<TopUpResultBean?>().apply {
            onStart { payCheckResult.postAsync(Resource.loading()) }
            onSuccess { payCheckResult.postAsync(Resource.success(it)) }
            onFailure { payCheckResult.postAsync(Resource.error(it.message, it.code)) }
        }
        addDisposable(
            HttpRequests.get("v4/pay/pay-info", httpParams, object : ViewModelCallback<TopUpResultBean?>(this) {
                override fun onCompleted() {
                    super.onCompleted()
                    builder.onCompletedFunc()
                }

                override fun onFailure(e: ApiException) {
                    super.onFailure(e)
                    builder.onFailureFunc(e)
                }

                override fun onStart() {
                    super.onStart()
                    builder.onStartFunc()
                }

                override fun onSuccess(result: TopUpResultBean?) {
                    builder.onSuccessFunc(result)
                }
            })
        )
    }

    /**拉卡拉支付*/
    fun payFenvetix(mOrderSn: String, goods_type: Int) {
        val httpParams = HttpParams("order_sn", mOrderSn).apply {
            put("goods_type", goods_type.toString())
        }
        val builder = CallbackBuilder<IGoPayFenvetixResultBean?>().apply {
            onStart { payFenvetixResult.postAsync(Resource.loading()) }
            onSuccess { payFenvetixResult.postAsync(Resource.success(it)) }
            onFailure { payFenvetixResult.postAsync(Resource.error(it.message, it.code)) }
        }
        addDisposable(
            HttpRequests.post("v4/pay/fenvetix", httpParams, object : ViewModelCallback<IGoPayFenvetixResultBean?>(this) {
                override fun onCompleted() {
                    super.onCompleted()
                    builder.onCompletedFunc()
                }

                override fun onFailure(e: ApiException) {
                    super.onFailure(e)
                    builder.onFailureFunc(e)
                }

                override fun onStart() {
                    super.onStart()
                    builder.onStartFunc()
                }

                override fun onSuccess(result: IGoPayFenvetixResultBean?) {
                    builder.onSuccessFunc(result)
                }
            })
        )
    }

    /**PayPal支付*/
    fun payPayple(mOrderSn: String, goods_type: Int) {
        val httpParams = HttpParams("order_sn", mOrderSn).apply {
            put("goods_type", goods_type.toString())
        }
        val builder = CallbackBuilder<IGoPayFenvetixResultBean?>().apply {
            onStart { payFenvetixResult.postAsync(Resource.loading()) }
            onSuccess { payFenvetixResult.postAsync(Resource.success(it)) }
            onFailure { payFenvetixResult.postAsync(Resource.error(it.message, it.code)) }
        }
        addDisposable(
            HttpRequests.post("v4/pay/paypal", httpParams, object : ViewModelCallback<IGoPayFenvetixResultBean?>(this) {
                override fun onCompleted() {
                    super.onCompleted()
                    builder.onCompletedFunc()
                }

                override fun onFailure(e: ApiException) {
                    super.onFailure(e)
                    builder.onFailureFunc(e)
                }

                override fun onStart() {
                    super.onStart()
                    builder.onStartFunc()
                }

                override fun onSuccess(result: IGoPayFenvetixResultBean?) {
                    builder.onSuccessFunc(result)
                }
            })
        )
    }

    /**
     * mifi 购买接口
     */
    fun purchaseMifi(
        goodsId: Int,
        packageType: Int,
        days: Int,
        payMethod: String = "ipoint",
        couponCode: String? = null,
    ) {
        // Unlike purchaseMogos, mifi sends no iccid and no renewal id. The coupon is dropped when
        // null or blank.
        val httpParams = HttpParams().apply {
            put("goods_id", goodsId.toString())
            put("goods_type", packageType.toString())
            put("day", days.toString())
            put("pay_method", payMethod)
            if (!couponCode.isNullOrBlank()) {
                put("coupon_code", couponCode)
            }
        }
        // Flow type 2 maps to the Mogos1 order event and the "update_mogos1_order" notification in
        // commitOrder.
        commitOrder(2, "/v3/mifi/purchase", httpParams)
    }

    /**
     * Sends only iccid and goods_id. Flow type 7 then posts the renewal event alongside the Mogos
     * order notification.
     */
    fun renewPurchase(iccid: String, goodsId: Int) {
        val httpParams = HttpParams().apply {
            put("iccid", iccid)
            put("goods_id", goodsId.toString())
        }
        commitOrder(7, "v3/mogos/renewal/purchase", httpParams)
    }

    // 流量加速包产生订单接口
    fun checkMogosSpeedPackageOrder(
        orderSn: String,
        speedId: Int,
        imsi: String,
        operator: String,
    ) {
        // The same four fields as purchaseMifiSpeed, but sent to a different endpoint and
        // published to mogosBoostPackPurchase instead of purchaseResult.
        val httpParams = HttpParams("order_sn", orderSn).apply {
            put("speed_id", speedId.toString())
            put("imsi", imsi)
            put("imsi_operator", operator)
        }
        val builder = CallbackBuilder<MogosBoostPackPurchase?>().apply {
            onStart {
                mogosBoostPackPurchase.postAsync(Resource.loading())
            }
            onSuccess {
                // The points balance is updated only for a non-null result, while success is
                // posted either way, possibly with null data.
                if (it != null) {
                    UserManager.updateIPoint(it.userIpoint!!)
                }
                mogosBoostPackPurchase.postAsync(Resource.success(it))
            }
            onFailure {
                mogosBoostPackPurchase.postAsync(Resource.error(it.message, it.code))
            }
        }
        addDisposable(
            HttpRequests.post("v4/mogos/purchase-speed", httpParams, object : ViewModelCallback<MogosBoostPackPurchase?>(this) {
                override fun onCompleted() {
                    super.onCompleted()
                    builder.onCompletedFunc()
                }

                override fun onFailure(e: ApiException) {
                    super.onFailure(e)
                    builder.onFailureFunc(e)
                }

                override fun onStart() {
                    super.onStart()
                    builder.onStartFunc()
                }

                override fun onSuccess(result: MogosBoostPackPurchase?) {
                    builder.onSuccessFunc(result)
                }
            })
        )
    }

    /**
     * Sends only global_id. Flow type 3 then posts just UpdateIGlobalOrderEvent on success.
     */
    fun purchaseIGlobal(packageId: Int) {
        val params = HttpParams("global_id", packageId.toString())
        commitOrder(3, "/v3/iglobal/purchase", params)
    }

    /**
     * Checks whether a purchase of goodsId under the given type can go ahead, by GET, without
     * placing an order.
     */
    fun checkPurchase(type: Int, goodsId: Int) {
        val httpParams = HttpParams("type", type.toString())
        httpParams.put("goods_id", goodsId.toString())
        val builder = CallbackBuilder<StoreCheckPurchaseResultBean?>().apply {
            onStart {
                checkPurchaseResult.postAsync(Resource.loading())
            }
            onSuccess {

                // The balance is updated from pay_points only when both the result and that field
                // are non-null. Otherwise the stored balance is left as it was.
                it?.pay_points?.let { it1 -> UserManager.updateIPoint(it1) }
                checkPurchaseResult.postAsync(Resource.success(it))
            }
            onFailure {
                checkPurchaseResult.postAsync(Resource.error(it.message, it.code))
            }
        }
        addDisposable(
            HttpRequests.get("v3/store/check/purchase", httpParams, object : SimpleApiCallback<StoreCheckPurchaseResultBean?>() {
                override fun onCompleted() {
                    builder.onCompletedFunc()
                }

                override fun onFailure(e: ApiException) {
                    builder.onFailureFunc(e)
                }

                override fun onStart() {
                    builder.onStartFunc()
                }

                override fun onSuccess(result: StoreCheckPurchaseResultBean?) {
                    builder.onSuccessFunc(result)
                }
            })
        )
    }

    // MOGOS 2.0 购买接口
    fun purchaseMogos2(
        goodsId: String,
        goodsType: Int,
        day: Int,
        couponCode: String,
        autoSpeed: String,
        goodsSpeedId: String,
    ) {
        // Every field is always sent, including couponCode even when blank, unlike the other
        // purchase methods, which omit an empty coupon.
        val params = HttpParams().apply {
            put("goods_id", goodsId)
            put("goods_type", goodsType.toString())
            put("day", day.toString())
            put("coupon_code", couponCode)
            put("auto_speed", autoSpeed)
            put("goods_speed_id", goodsSpeedId)
        }
        // Flow type 8 posts UpdateMogos2OrderEvent, PurchaseSuccessEvent(…,4,1) and the
        // "update_mogos2_order" bridge notification.
        commitOrder(8, "/v3/mogos2/purchase", params)
    }

    /*
    * mifi加速包购买
    * */
    fun purchaseMifiSpeed(
        orderSn: String,
        speedId: Int,
        imsi: String,
        operator: String,
    ) {
        val httpParams = HttpParams("order_sn", orderSn).apply {
            put("speed_id", speedId.toString())
            put("imsi", imsi)
            put("imsi_operator", operator)
        }
        // Flow type 6 posts only PurchaseSuccessEvent(…,2,2) before success.
        commitOrder(6, "v3/mifi/purchase-speed", httpParams)
    }

    /**
     *  iVoice 订单接口
     */
    fun commitIvoiceOrder(
        goodsId: Int,
        phoneNumber: String,
        isoCode: String,
        durationId: Int,
        isRenewal: Boolean,
        couponCode: String?,
    ) {
        // virtual_number is set through the constructor, and the remaining fields are added after
        // it.
        val params = HttpParams("virtual_number", phoneNumber).apply {
            put("goods_id", goodsId.toString())
            put("duration_id", durationId.toString())
            // A renewal is encoded as "1" and a new order as "0". For example, isRenewal = true
            // sends order_type=1.
            put("order_type", if (isRenewal) "1" else "0")
            put("iso_code", isoCode)
            // The coupon is omitted when null or blank.
            if (!couponCode.isNullOrBlank()) {
                put("coupon_code", couponCode)
            }
        }
        // Flow type 4 refreshes the user info and posts PurchaseSuccessEvent(…,3,1) on success.
        commitOrder(4, "v3/ivoice/commit-order", params)
    }

    /**获取流量加速包*/
    fun getSpeedList(goods_id: Int) {
        val params = HttpParams().apply {
            // The type is always sent as "2", whatever the goods id.
            put("type", "2")
            put("goods_id", goods_id.toString())
            put("mcc", "")
        }
        val builder = CallbackBuilder<Mogos2SpeedListResourceBean?>().apply {
            onStart { speedList.postAsync(Resource.loading()) }
            onSuccess { speedList.postAsync(Resource.success(it)) }
            onFailure { speedList.postAsync(Resource.error(it.message, it.code)) }
        }
        addDisposable(
            HttpRequests.get("/v3/mogos2/speed-list", params, object : SimpleApiCallback<Mogos2SpeedListResourceBean?>() {
                override fun onCompleted() {
                    builder.onCompletedFunc()
                }

                override fun onFailure(e: ApiException) {
                    builder.onFailureFunc(e)
                }

                override fun onStart() {
                    builder.onStartFunc()
                }

                override fun onSuccess(result: Mogos2SpeedListResourceBean?) {
                    builder.onSuccessFunc(result)
                }
            })
        )
    }


}
