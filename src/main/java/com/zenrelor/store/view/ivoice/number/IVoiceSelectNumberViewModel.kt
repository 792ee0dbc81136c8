/*
 * Loads pages of purchasable numbers for one goods item from "/v3/ivoice/numbers-search" and
 * exposes the load state through resultLiveData. The screen reads the fetched items from numbers.
 * Each call to requestNumberList builds the page parameters from pageIndex and pageSize and routes
 * the request's lifecycle through a CallbackBuilder. On success, that builder advances or closes
 * pagination and then publishes the state. Calls share pageIndex and numbers, so a LOAD or REFRESH
 * call must come before any later-page call.
 */
package com.zenrelor.store.view.ivoice.number

import androidx.lifecycle.MutableLiveData
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.SimpleApiCallback
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import com.zenrelor.mogosdk.ui.state.LoadType
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.store.bean.IVoiceGoodsNumberBean
import java.util.ArrayList
import java.util.HashSet
import app.model.Resource
import app.live.util.LiveDataUtils

class IVoiceSelectNumberViewModel : BaseViewModel() {
    /**
     * Carries only the LoadType and loading, success or error status, never the data itself, so
     * observers read numbers after a success.
     */
    val resultLiveData = MutableLiveData<Resource<LoadType>>()
    val numbers = ArrayList<IVoiceGoodsNumberBean>()
    /**
     * Next page to request, starting at 1; -1 means the last response was short or empty and no
     * further page exists.
     */
    var pageIndex = 1
        private set
    var pageSize = 15
        private set
    /**
     * LOAD and REFRESH start over from page 1 and replace the list, while any other load type
     * appends the page at the current pageIndex.
     */
    fun loadNumbers(goodsId: Int, loadType: LoadType = LoadType.LOAD) {
        if (loadType == LoadType.LOAD || loadType == LoadType.REFRESH) {
            pageIndex = 1
        }
        val params = HttpParams("goods_id", goodsId.toString())
        params.put("size", pageSize.toString())
        params.put("index", pageIndex.toString())
        // Each lifecycle lambda is defined here, and the anonymous SimpleApiCallback below only
        // forwards each event to it.
        val callbackBuilder = CallbackBuilder<ArrayList<IVoiceGoodsNumberBean>>().apply {
            onStart {
                LiveDataUtils.setValueSafely(resultLiveData, Resource.loading(loadType))
            }
            onSuccess {
                if (!it.isNullOrEmpty()) {
                    // A full page suggests more data may follow: with pageSize 15, a 15-item
                    // response moves pageIndex from 1 to 2, while a 9-item response sets it to -1.
                    if (it.size >= pageSize) {
                        pageIndex++
                    } else {
                        pageIndex = -1
                    }
                    // Clearing happens only after a non-empty success, so a failed or empty
                    // refresh keeps the previously shown items.
                    if (loadType == LoadType.LOAD || loadType == LoadType.REFRESH) {
                        numbers.clear()
                    }
                    numbers.addAll(it)
                    // Copy of the list without repeated msisdn values, which then replaces numbers
                    val set = HashSet<String?>()
                    val filteredList = numbers.filter { obj -> set.add(obj.msisdn) }
                    numbers.clear()
                    numbers.addAll(filteredList)
                } else {
                    pageIndex = -1
                }
                LiveDataUtils.setValueSafely(resultLiveData, Resource.success(loadType))
            }
            onFailure {
                LiveDataUtils.setValueSafely(resultLiveData, Resource.error(
                        it.message,
                        it.code,
                        loadType
                    ))
            }
        }
        // addRequest registers the request with BaseViewModel.
        addDisposable(
            HttpRequests.post(
                "/v3/ivoice/numbers-search", params,
                object : SimpleApiCallback<ArrayList<IVoiceGoodsNumberBean>>() {
                    override fun onCompleted() {
                        callbackBuilder.onCompletedFunc.invoke()
                    }

                    override fun onFailure(e: ApiException) {
                        callbackBuilder.onFailureFunc.invoke(e)
                    }

                    override fun onStart() {
                        callbackBuilder.onStartFunc.invoke()
                    }

                    override fun onSuccess(result: ArrayList<IVoiceGoodsNumberBean>?) {
                        callbackBuilder.onSuccessFunc.invoke(result)
                    }
                }
            )
        )
    }
}
