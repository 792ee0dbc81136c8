/*
 * Runs the delete request on Dispatchers.IO, then reacts on the caller's context. Success posts
 * true to model.loading, while an error shows its message as a toast and posts false.
 */
package com.zenrelor.store.view.address.viewmodel

import app.AppHolder
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.state.Status
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun removeAddress(model: StoreAddressEditViewModel, addressId: Int) {
    // withContext suspends until the request returns, so the status checks below see the finished
    // Resource.
    val result = withContext(Dispatchers.IO) {
        requestRemoveAddress(addressId)
    }

    if (result.status == Status.SUCCESS) {
        val _token = result.data
        val _message = result.message
        model.removeResult.postValue(true)

    }

    if (result.status == Status.ERROR) {
        val _title = result.message
        val _code = result.code
        val _data = result.data

        AppHolder.context.showToast(_title)
        model.loading.postValue(false)
    }

}
