/*
 * Loads a store shelf's detail and its related-business data over HTTP, and publishes each outcome
 * into its own LiveData for observers. Each loader builds HttpParams and registers success and
 * error handlers on a CallbackBuilder. It then passes the request to the base view model's execute
 * with a SimpleApiCallback that forwards every lifecycle event to the builder's actions. Results
 * arrive through postValue, so they may come from a background thread. The two LiveData fields are
 * independent, and each call posts a fresh Resource.
 */
package com.zenrelor.store.view.storenew.detail

import androidx.lifecycle.MutableLiveData
import app.model.Resource
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.SimpleApiCallback
import com.zenrelor.common.model.UserDeviceManager
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.store.api.StoreRepository
import com.zenrelor.store.bean.ShelvesDetailBean
import com.zenrelor.store.bean.ShelvesRelatedBean

class StoreMogoPkgDetailViewModel : BaseViewModel() {

    private val api: StoreRepository by lazy {
        StoreRepository()
    }

    /**
     * Holds the latest detail Resource: success carries the bean, and error carries only the
     * exception message.
     */
    val shelvesDetail = MutableLiveData<Resource<ShelvesDetailBean>>()
    val shelvesRelated = MutableLiveData<Resource<ShelvesRelatedBean>>()

    fun loadRelated(shelveId: String?, type: Int) {
        val params = HttpParams().apply {
            // A null id is sent as an empty shelves_id rather than being left out.
            put("shelves_id", shelveId ?: "")
            // 1: SIM card, 6: S1, 7: S2
            put(
                "page_tag", when (type) {
                    1 -> "shelves_detail_mogos"
                    6 -> "shelves_detail_mogos1"
                    // Any other type, such as 3, falls through to an empty page_tag instead of
                    // failing.
                    7 -> "shelves_detail_mogos2"
                    else -> ""
                }
            )
        }
        // Only the success and error handlers are registered here; the start and complete forwards
        // below invoke whatever the builder holds for them.
        val builder = CallbackBuilder<ShelvesRelatedBean>().apply {
            onSuccess {
                shelvesRelated.postValue(Resource.success(it))
            }
            onFailure {
                shelvesRelated.postValue(Resource.error(it.message))
            }
        }
        addDisposable(
            HttpRequests.get(
                "v4/store/shelves/related",
                params,
                object : SimpleApiCallback<ShelvesRelatedBean>() {
                    override fun onStart() {
                        builder.onStartFunc.invoke()
                    }

                    override fun onSuccess(result: ShelvesRelatedBean) {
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

    fun load(shelveId: String?) {
        // Refreshes UserDeviceManager on every detail request, before the HTTP call is issued.
        UserDeviceManager.requestUserDevices()
        val params = HttpParams().apply {
            put("shelves_id", shelveId ?: "")
        }
        val builder = CallbackBuilder<ShelvesDetailBean>().apply {
            onSuccess {
                shelvesDetail.postValue(Resource.success(it))
            }
            onFailure {
                shelvesDetail.postValue(Resource.error(it.message))
            }
        }
        addDisposable(
            HttpRequests.get(
                "v4/store/shelves/details",
                params,
                object : SimpleApiCallback<ShelvesDetailBean>() {
                    override fun onStart() {
                        builder.onStartFunc.invoke()
                    }

                    override fun onSuccess(result: ShelvesDetailBean) {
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
