/*
 * Loads the card detail and submits a card purchase order, publishing each request's progress and
 * outcome as Resource values in LiveData that a screen observes. Each method builds HttpParams and
 * collects its handlers in a CallbackBuilder. It then wraps them in a SimpleApiCallback that
 * forwards start, success, failure and completion to the builder's actions. The request is handed
 * to addDisposable from BaseViewModel. purchaseParam should be assigned before an order succeeds,
 * because the tracking event reads its status.
 */
package com.zenrelor.store.view.mogoscard.detail

import androidx.lifecycle.MutableLiveData
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.SimpleApiCallback
import com.zenrelor.http.cache.model.CacheResult
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.store.bean.MogosCardDetailApiResponseBean
import com.zenrelor.store.bean.MogosCardPurchaseParamBean
import com.zenrelor.store.bean.TopUpCommitOrderResultBean
import app.model.Resource
import app.live.util.LiveDataUtils

class MogosCardDetailViewModel : BaseViewModel() {

    /**
     * Only read by commitOrder's tracking event. When it is null, the status check fails and the
     * second label is recorded.
     */
    var purchaseParam: MogosCardPurchaseParamBean? = null

    var chooseIPoint = false

    val mogosCardDetailLiveData =
        MutableLiveData<Resource<MogosCardDetailApiResponseBean>>()

    //下单
    val commitOrderLiveData = MutableLiveData<Resource<TopUpCommitOrderResultBean>>()

    /**
     * Set once in init from a newly built bean, so it does not follow later assignments to
     * purchaseParam.
     */
    var address: MogosCardDetailApiResponseBean.Address? = null

    init {
        val mogosCardPurchaseParamBean = MogosCardPurchaseParamBean()
        address = mogosCardPurchaseParamBean.data?.address
    }

    /**
     * loading only controls the shared loading spinner. mogosCardDetailLiveData receives a
     * loading Resource either way.
     */
    fun getMogosCardDetails(loading: Boolean = true) {
        val params = HttpParams()
        val builder = CallbackBuilder<CacheResult<MogosCardDetailApiResponseBean>>().apply {
            onStart {
                if (loading)
                    LiveDataUtils.setValueSafely(this@MogosCardDetailViewModel.loading, true)
                LiveDataUtils.setValueSafely(mogosCardDetailLiveData, Resource.loading())
            }
            onSuccess {
                // A success whose CacheResult or data is null posts nothing, so observers keep
                // seeing the loading Resource from onStart.
                if (it?.data != null) {
                    LiveDataUtils.setValueSafely(mogosCardDetailLiveData, Resource.success(it.data))
                }
                // The spinner is cleared on success, failure and completion, so it goes off
                // however the request ends.
                LiveDataUtils.setValueSafely(this@MogosCardDetailViewModel.loading, false)
            }
            onFailure {
                LiveDataUtils.setValueSafely(this@MogosCardDetailViewModel.loading, false)
                LiveDataUtils.setValueSafely(mogosCardDetailLiveData, Resource.error(
                        it.message,
                        it.code
                    ))
            }
            onCompleted {
                LiveDataUtils.setValueSafely(this@MogosCardDetailViewModel.loading, false)
            }
        }
        // 将构建器中的回调转发给请求回调
        val callback = object : SimpleApiCallback<CacheResult<MogosCardDetailApiResponseBean>>() {
            override fun onStart() {
                builder.onStartFunc.invoke()
            }

            override fun onSuccess(result: CacheResult<MogosCardDetailApiResponseBean>?) {
                builder.onSuccessFunc.invoke(result)
            }

            override fun onFailure(e: ApiException) {
                builder.onFailureFunc.invoke(e)
            }

            override fun onCompleted() {
                builder.onCompletedFunc.invoke()
            }
        }
        // A GET with empty parameters. The extra boolean and second path are passed to
        // HttpRequests.get as given.
        addDisposable(HttpRequests.get("v4/goods/mogos-card-detail", params, callback, true, "/v3/goods/mogos-detail"))
    }

    /**
     * person姓名、tel电话、address地址、city城市、country国家、card_id卡片id、
     * email邮箱（为空时不传）、ipoint_id（为-1时不传）
     */
    fun commitOrder(
        person: String,
        email: String,
        tel: String,
        address: String,
        city: String,
        country: String,
        card_id: Int,
        ipoint_id: Int
    ) {
        // Every value is sent as a string. For example, card_id 12 and ipoint_id 5 become "12" and
        // "5".
        val params = HttpParams()
        params.put("person", person)
        if (email.isNotEmpty()) {
            params.put("email", email)
        }
        params.put("tel", tel)
        params.put("address", address)
        params.put("city", city)
        params.put("country", country)
        params.put("card_id", card_id.toString())
        // Only -1 leaves the key out of the request. Any other value, including 0, is sent.
        if (ipoint_id != -1) {
            params.put("ipoint_id", ipoint_id.toString())
        }
        // Unlike the detail request, this never touches loading, so the screen must react
        // to the Resource states alone.
        val builder = CallbackBuilder<TopUpCommitOrderResultBean>().apply {
            onStart {
                LiveDataUtils.setValueSafely(commitOrderLiveData, Resource.loading())
            }
            onSuccess {
                // A null result posts nothing and fires no tracking event, leaving
                // commitOrderLiveData at loading.
                it?.let {
                    LiveDataUtils.setValueSafely(commitOrderLiveData, Resource.success(it))
                    trackEvent("商城tab_商品详情_下单页_支付_点击后记录_支付_点击") { tcMap ->
                        tcMap.put("订单ID", it.order_sn.toString())
                        // A status of 1 in purchaseParam's data picks the first label. Any other
                        // status, or a null purchaseParam or data, picks the second.
                        tcMap.put("是否第一次购买", if (purchaseParam?.data?.status == 1) "是" else "否")
                    }
                }
            }
            onFailure {
                LiveDataUtils.setValueSafely(commitOrderLiveData, Resource.error(it.message, it.code))
            }
        }
        // 将构建器中的回调转发给请求回调
        val callback = object : SimpleApiCallback<TopUpCommitOrderResultBean>() {
            override fun onStart() {
                builder.onStartFunc.invoke()
            }

            override fun onSuccess(result: TopUpCommitOrderResultBean?) {
                builder.onSuccessFunc.invoke(result)
            }

            override fun onFailure(e: ApiException) {
                builder.onFailureFunc.invoke(e)
            }

            override fun onCompleted() {
                builder.onCompletedFunc.invoke()
            }
        }
        // Sent as a POST with the form built above. The order result reaches commitOrderLiveData
        // through the forwarding callback.
        addDisposable(HttpRequests.post("/v4/mogos-card/purchase", params, callback))
    }
}
