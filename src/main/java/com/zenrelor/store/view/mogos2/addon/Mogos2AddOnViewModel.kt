/*
 * Loads the speed list and country search results for the add-on pack screen and buys a speed
 * pack, publishing each request's loading, success and error states as Resource values on
 * LiveData. Every request takes the same path: a CallbackBuilder holds the actions, an anonymous
 * SimpleApiCallback forwards each HTTP event to them, and the returned Disposable goes to
 * addDisposable. goodsId is shared state that callers set before listing or searching, since both
 * requests send it. Only the search keeps its own disposable, so a newer search can cancel an
 * earlier one.
 */
package com.zenrelor.store.view.mogos2.addon

import androidx.lifecycle.MutableLiveData
import com.zenrelor.common.event.MogosBoostSuccessEvent
import com.zenrelor.common.flutter.plugins.MogoFlutterBridge
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.SimpleApiCallback
import com.zenrelor.common.model.UserManager
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.store.bean.Mogos2SpeedListResourceBean
import com.zenrelor.store.bean.Mogos2SpeedSearchResultBean
import com.zenrelor.store.bean.PurchaseResultBean
import app.appsettings.EventBusHelper
import io.reactivex.disposables.Disposable
import app.model.Resource
import com.zenrelor.mogosdk.ext.postAsync

class Mogos2AddOnViewModel : BaseViewModel() {

    val speedListLiveData = MutableLiveData<Resource<Mogos2SpeedListResourceBean>>()
    /**
     * Sent as goods_id by the search and list requests; if it is never set, "0" is sent.
     */
    var goodsId: Int = 0
    /**
     * Handle to the latest search request, replaced on every searchCountry call.
     */
    var searchDisposable: Disposable? = null
    var searchResultLiveData = MutableLiveData<Resource<List<Mogos2SpeedSearchResultBean>>>()

    fun searchCountry(content: String) {
        // Disposing an unfinished earlier search first stops its late response from overwriting
        // the newer query's results; an already disposed handle is simply overwritten below.
        if (searchDisposable != null && !searchDisposable!!.isDisposed) {
            searchDisposable?.dispose()
            searchDisposable = null
        }
        val params = HttpParams().apply {
            put("goods_id", "$goodsId")
            put("content", content)
        }
        val builder = CallbackBuilder<ArrayList<Mogos2SpeedSearchResultBean>>().apply {
            // Loading is posted when the request starts, so observers can show progress before
            // success or failure arrives.
            onStart { searchResultLiveData.postAsync(Resource.Factory.loading()) }
            onSuccess {
                val result =
                    it as ArrayList<Mogos2SpeedSearchResultBean>?
                searchResultLiveData.postAsync(Resource.Factory.success(result))
            }
            onFailure {
                // In this method the failure action is only invoked from onFailure with an
                // ApiException, so the cast holds; its message and code are carried into the error
                // Resource.
                val exception: ApiException = it as ApiException
                searchResultLiveData.postAsync(Resource.Factory.error(
                        exception.message,
                        exception.code
                    ))
            }
        }
        // The callback forwards every event to the actions set on the builder
        val disposable = HttpRequests.get(
            "/v3/mogos2/speed-search",
            params,
            object : SimpleApiCallback<ArrayList<Mogos2SpeedSearchResultBean>>() {
                override fun onStart() {
                    builder.onStartFunc.invoke()
                }

                override fun onSuccess(result: ArrayList<Mogos2SpeedSearchResultBean>?) {
                    builder.onSuccessFunc.invoke(result)
                }

                override fun onFailure(e: ApiException) {
                    builder.onFailureFunc.invoke(e)
                }

                override fun onCompleted() {
                    builder.onCompletedFunc.invoke()
                }
            }
        )
        // The request is registered with addDisposable like every other request, while
        // searchDisposable is the handle the next search uses to cancel it.
        addDisposable(disposable)
        searchDisposable = disposable
    }

    /**
     * Requests the speed list for goodsId, always with type "0". mcc is added only when it is
     * non-null and not blank, so passing "  " behaves like passing nothing.
     */
    fun requestMogos2SpeedList(mcc: String? = null) {
        val params = HttpParams().apply {
            put("type", "0")
            put("goods_id", "${goodsId}")
            if (null != mcc && mcc.isNotBlank()) put("mcc", mcc)
        }
        val builder = CallbackBuilder<Mogos2SpeedListResourceBean>().apply {
            onStart { speedListLiveData.postAsync(Resource.Factory.loading()) }
            onSuccess {
                val result = it as Mogos2SpeedListResourceBean?
                speedListLiveData.postAsync(Resource.Factory.success(result))
            }
            onFailure {
                val exception: ApiException = it as ApiException
                speedListLiveData.postAsync(Resource.Factory.error(
                        exception.message,
                        exception.code
                    ))
            }
        }
        addDisposable(
            HttpRequests.get(
                "/v3/mogos2/speed-list",
                params,
                object : SimpleApiCallback<Mogos2SpeedListResourceBean>() {
                    override fun onStart() {
                        builder.onStartFunc.invoke()
                    }

                    override fun onSuccess(result: Mogos2SpeedListResourceBean?) {
                        builder.onSuccessFunc.invoke(result)
                    }

                    override fun onFailure(e: ApiException) {
                        builder.onFailureFunc.invoke(e)
                    }

                    override fun onCompleted() {
                        builder.onCompletedFunc.invoke()
                    }
                }
            )
        )
    }


    val purchaseLiveData = MutableLiveData<Resource<PurchaseResultBean>>()


    /**
     * Buys a speed pack for an order; goodsSpeedId and autoSpeed are sent as decimal strings, so
     * an autoSpeed of 1 is sent as "1".
     */
    fun purchase(orderSn: String, goodsSpeedId: Int, autoSpeed: Int) {
        val params: HttpParams =
            HttpParams().apply {
                put("order_sn", orderSn)
                put("goods_speed_id", goodsSpeedId.toString())
                put("auto_speed", autoSpeed.toString())
            }
        val builder = CallbackBuilder<PurchaseResultBean>().apply {
            onSuccess {
                val result = it as PurchaseResultBean?
                result?.let { it.type = 9 }
                // 更新 ipoint
                result?.run {
                    // The user's ipoint balance is updated only when the response carries a
                    // non-blank order_sn, while the event and the Flutter notification below are
                    // sent for any non-null result.
                    if (!order_sn.isNullOrBlank()) {
                        UserManager.updateIPoint(user_ipoint)
                    }
                    // 触发事件
                    EventBusHelper.post(MogosBoostSuccessEvent(3))

                    val map = hashMapOf(
                        "notification_name" to "buy_boost_package"
                    )
                    // If instance() returns null, the notification is skipped without error.
                    MogoFlutterBridge.instance?.sendEvent(
                        "notification",
                        map
                    )
                }
                // Success is posted after the side effects, so observers see it only once ipoint,
                // the event bus and Flutter have been updated. A null result skips all of those
                // but is still posted as success.
                purchaseLiveData.postAsync(Resource.Factory.success(result))
            }
            // Registering onStart after onSuccess doesn't change the order of events, because the
            // callback's own onStart is what runs this action.
            onStart { purchaseLiveData.postAsync(Resource.Factory.loading()) }
            onFailure {
                val exception: ApiException = it as ApiException
                purchaseLiveData.postAsync(Resource.Factory.error(exception.message, exception.code))
            }
        }
        addDisposable(
            HttpRequests.post(
                "v3/mogos2/purchase-speed",
                params,
                object : SimpleApiCallback<PurchaseResultBean>() {
                    override fun onStart() {
                        builder.onStartFunc.invoke()
                    }

                    override fun onSuccess(result: PurchaseResultBean?) {
                        builder.onSuccessFunc.invoke(result)
                    }

                    override fun onFailure(e: ApiException) {
                        builder.onFailureFunc.invoke(e)
                    }

                    override fun onCompleted() {
                        builder.onCompletedFunc.invoke()
                    }
                }
            )
        )
    }

}
