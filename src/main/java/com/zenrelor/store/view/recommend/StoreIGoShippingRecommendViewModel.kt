/*
 * Wraps the repository's shelves-related call in a LiveData that emits loading first, then either
 * an error or a success pairing the iGo title with its item list. The coroutine runs once the
 * LiveData gains an active observer, and every success carries a non-null list, empty when iGo
 * data is absent.
 */
package com.zenrelor.store.view.recommend

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.model.Resource
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.store.api.StoreRepository
import com.zenrelor.store.bean.ShelvesRelatedBean
import com.zenrelor.mogosdk.ext.isNullOrEmptyList

class StoreIGoShippingRecommendViewModel : BaseViewModel() {
    private val api by lazy { StoreRepository() }

    fun loadRecommend(
        shelvesId: Int,
        pageTag: String
    ): LiveData<Resource<Pair<String, List<ShelvesRelatedBean.Igo.Item>>>> = liveData {
        emit(Resource.loading(null))
        val result = api.getShelvesRelated(shelvesId, pageTag)
        // An error passes on the repository's message and code with no data; a status that is
        // neither ERROR nor SUCCESS emits nothing after loading.
        if (result.status == Status.ERROR) {
            emit(Resource.error(result.message, result.code, null))
        }
        if (result.status == Status.SUCCESS) {
            val instance = result.data
            val title = instance?.igo?.title ?: ""
            val igo = instance?.igo
            // Missing or empty iGo data still yields a successful, empty result
            if (igo == null || igo.list.isNullOrEmptyList()) {
                emit(Resource.success(title to ArrayList<ShelvesRelatedBean.Igo.Item>()))
            } else {
                emit(Resource.success(title to (igo.list ?: ArrayList<ShelvesRelatedBean.Igo.Item>())))
            }
        }
    }


}
