/*
 * Loads the list of top-up options from /v4/topup/list and publishes each stage of the request
 * through ipointList as a Resource. getIPointList builds a CallbackBuilder of LiveData updates and
 * wraps it in a SimpleApiCallback whose four overrides only forward to that builder. Observers
 * therefore see loading first, then success or error.
 */
package com.zenrelor.store.view.topup.online

import androidx.lifecycle.MutableLiveData
import app.model.Resource
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.SimpleApiCallback
import com.zenrelor.http.cache.model.CacheResult
import com.zenrelor.http.exception.ApiException
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.store.bean.TopUpIPointListBean
import app.live.util.LiveDataUtils

class OnlineTopUpViewModel : BaseViewModel() {
  /**
   * Holds loading, then success or error, and has no value until getIPointList is first called.
   */
  val ipointList = MutableLiveData<Resource<TopUpIPointListBean>>()

  fun getIPointList() {
    val builder = CallbackBuilder<CacheResult<TopUpIPointListBean>>().apply {
      onStart { LiveDataUtils.setValueSafely(ipointList, Resource.loading()) }
      onFailure { LiveDataUtils.setValueSafely(ipointList, Resource.error(it.message, it.code)) }
      // A null CacheResult still produces a success, with null data.
      onSuccess { LiveDataUtils.setValueSafely(ipointList, Resource.success(it?.data)) }
    }
    // cached, with the request path as cache key
    addDisposable(
      HttpRequests.get(
        "/v4/topup/list", null,
        object : SimpleApiCallback<CacheResult<TopUpIPointListBean>>() {
          override fun onStart() {
            builder.onStartFunc()
          }

          override fun onSuccess(result: CacheResult<TopUpIPointListBean>?) {
            builder.onSuccessFunc(result)
          }

          override fun onFailure(e: ApiException) {
            builder.onFailureFunc(e)
          }

          override fun onCompleted() {
            builder.onCompletedFunc()
          }
        },
        true, "/v4/topup/list"
      )
    )
  }
}
