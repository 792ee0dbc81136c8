/*
 * Submits an iVoice order through StoreRepository and returns a LiveData that emits exactly one
 * Resource. Each call starts its own liveData block, which raises the shared loadingState,
 * URL-encodes the number, sends the result to the repository, emits that result and then lowers
 * loadingState.
 */
package com.zenrelor.store.view.purchase.reconstruction.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.appsettings.EncodeUtils
import app.model.Resource
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.store.api.StoreRepository
import com.zenrelor.store.bean.StorePurchaseIVoiceResultBean
import app.live.util.LiveDataUtils

class StorePurchaseIVoiceViewModel : BaseViewModel() {
    private val repository = StoreRepository()

    fun commitIVoiceOrder(
        skuId: Int,
        virtualNumber: String,
        isBuy: Boolean,
        couponCode: String
    ): LiveData<Resource<StorePurchaseIVoiceResultBean?>> = liveData {
        LiveDataUtils.setValueSafely(loading, true)
        val encodePhone = EncodeUtils.urlEncode(virtualNumber)
        // A purchase (isBuy true) is sent as type 1; anything else is sent as type 2.
        val type = if (isBuy) 1 else 2
        val resource = repository.commitIVoiceOrder(skuId, encodePhone, type, couponCode)
        emit(resource)
        LiveDataUtils.setValueSafely(loading, false)
    }
    
}
