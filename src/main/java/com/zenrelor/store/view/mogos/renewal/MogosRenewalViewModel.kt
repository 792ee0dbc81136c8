/*
 * Loads the renewal goods list and computes renewal expiry timestamps.
 * requestMogosRenewalGoodsData starts a request to the v3/mogos/renewal/goods path and relays its
 * events through a CallbackBuilder into mogosRenewalGoodsData as loading, success or error
 * resources, so an observer sees loading before the outcome. The request's disposable is passed to
 * addDisposable from BaseViewModel.
 */
package com.zenrelor.store.view.mogos.renewal

import androidx.lifecycle.MutableLiveData
import app.appsettings.TimeUtils
import app.model.Resource
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.SimpleApiCallback
import com.zenrelor.http.exception.ApiException
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.store.bean.MogosRenewalGoodsBean
import com.zenrelor.mogosdk.ext.postAsync

class MogosRenewalViewModel : BaseViewModel() {
    /**
     * Observers get the goods list on success, or the failure's message and code on error.
     */
    val mogosRenewalGoodsData = MutableLiveData<Resource<List<MogosRenewalGoodsBean>>>()
    fun requestMogosRenewalGoodsData() {
        // The handlers assigned here run when the anonymous SimpleApiCallback below forwards the
        // matching event.
        val callback: CallbackBuilder<ArrayList<MogosRenewalGoodsBean>> = CallbackBuilder()
        callback.onStart {
            mogosRenewalGoodsData.postAsync(Resource.loading())
        }
        callback.onSuccess {
            mogosRenewalGoodsData.postAsync(Resource.success(it))
        }
        callback.onFailure {
            mogosRenewalGoodsData.postAsync(Resource.error(it.message, it.code))
        }
        addDisposable(
            HttpRequests.get(
                "v3/mogos/renewal/goods",
                null,
                // Forwards each request event to the handlers set on the builder
                object : SimpleApiCallback<ArrayList<MogosRenewalGoodsBean>>() {
                    override fun onCompleted() {
                        callback.onCompletedFunc()
                    }

                    override fun onFailure(e: ApiException) {
                        callback.onFailureFunc(e)
                    }

                    override fun onStart() {
                        callback.onStartFunc()
                    }

                    override fun onSuccess(result: ArrayList<MogosRenewalGoodsBean>) {
                        callback.onSuccessFunc(result)
                    }
                }
            )
        )
    }


    /**
     * Returns seconds, because the base may come from nowInSeconds, so expTime must be in seconds
     * too.
     */
    fun calculateExpireTime(expTime: Int, status: Int, renewalDay: Int): Int {
        // Status 0 extends from the current expiry time, any other status from now
        val fromDay: Int
        if (status == 0) {
            fromDay = expTime
        } else {
            fromDay = TimeUtils.nowSeconds()
        }

        // Each day adds 86400 seconds: expTime 1000, status 0 and renewalDay 30 give 1000 +
        // 2592000 = 2593000.
        return fromDay + 60 * 60 * 24 * renewalDay
    }

}
