/*
 * Loads the iVoice goods of one store type over HTTP into goodsList, the list the fragment's
 * adapter is built over, and reports each load through resultLiveData as a LoadResult carrying
 * whether it was a pull refresh, so the fragment can choose between its loading view and its
 * refresh layout.
 */
package com.zenrelor.store.view.ivoice.main

import androidx.lifecycle.MutableLiveData
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.SimpleApiCallback
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import com.zenrelor.mogosdk.ext.postAsync
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.store.bean.IVoiceStoreGoodsBean
import com.zenrelor.store.bean.IVoiceStoreGoodsSection

class IVoiceStoreViewModel : BaseViewModel() {

    /** One load's state; isRefresh is true for a pull refresh. */
    data class LoadResult(val status: Status, val isRefresh: Boolean?, val message: String? = null)

    /** Shared with the adapter; replaced in place after each successful load. */
    val goodsList: MutableList<IVoiceStoreGoodsSection> = mutableListOf()

    val resultLiveData = MutableLiveData<LoadResult>()

    fun loadGoods(type: Int, refresh: Boolean) {
        val params = HttpParams("type", type.toString())
        addDisposable(
            HttpRequests.get(
                "/v3/ivoice/goods",
                params,
                object : SimpleApiCallback<List<IVoiceStoreGoodsBean>>() {
                    override fun onStart() {
                        resultLiveData.postAsync(LoadResult(Status.LOADING, refresh))
                    }

                    override fun onSuccess(result: List<IVoiceStoreGoodsBean>?) {
                        // Each item keeps its index so the adapter pads the two grid columns.
                        val sections = result.orEmpty().mapIndexed { i, bean -> IVoiceStoreGoodsSection(bean, i) }
                        goodsList.clear()
                        goodsList.addAll(sections)
                        resultLiveData.postAsync(LoadResult(Status.SUCCESS, refresh))
                    }

                    override fun onFailure(e: ApiException) {
                        resultLiveData.postAsync(LoadResult(Status.ERROR, refresh, e.message))
                    }

                    override fun onCompleted() {
                    }
                }
            )
        )
    }
}
