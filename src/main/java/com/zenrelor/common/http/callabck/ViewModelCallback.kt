/*
 * Drives the view model's loading flag from the request lifecycle: true on start, and false on
 * completion or failure. It uses postValue, so the hooks may run off the main thread.
 */
package com.zenrelor.common.http.callabck

import com.zenrelor.http.exception.ApiException
import com.zenrelor.mogosdk.ui.vm.BaseViewModel

abstract class ViewModelCallback<T>(private val viewModel: BaseViewModel) : ApiCallback<T>() {

    override fun onCompleted() {
        viewModel.loading.postValue(false)
    }

    override fun onFailure(e: ApiException) {
        viewModel.loading.postValue(false)
    }

    override fun onStart() {
        viewModel.loading.postValue(true)
    }
}
