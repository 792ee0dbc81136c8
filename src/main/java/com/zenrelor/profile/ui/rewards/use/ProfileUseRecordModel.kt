/*
 * Fetches reward use records from the "v3/irewards/record" endpoint and publishes the outcome to
 * records as a Resource. loadRecords first builds a CallbackBuilder whose error and success
 * handlers write to records. It then passes HttpRequests.get an untyped SimpleApiCallback that
 * forwards start, completion, failure and success to that builder.
 */
package com.zenrelor.profile.ui.rewards.use

import androidx.lifecycle.MutableLiveData
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.SimpleApiCallback
import com.zenrelor.http.exception.ApiException
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.profile.bean.ProfileIRewardUseRecordBean
import app.model.Resource
import app.live.util.LiveDataUtils

class ProfileUseRecordModel : BaseViewModel() {
    /**
     * Observers get either Resource.error with the ApiException's message and code, or
     * Resource.success with the list and no message.
     */
    val records: MutableLiveData<Resource<ArrayList<ProfileIRewardUseRecordBean>>> = MutableLiveData()

    fun loadRecords() {
        val listener = CallbackBuilder<ArrayList<ProfileIRewardUseRecordBean>?>().apply {
            onFailure {
                LiveDataUtils.setValueSafely(records, Resource.error(it.message, it.code))
            }
            onSuccess {
                LiveDataUtils.setValueSafely(records, Resource.success(it, null))
            }
        }
        HttpRequests.get("v3/irewards/record", null, object : SimpleApiCallback<ArrayList<ProfileIRewardUseRecordBean>?>() {
            override fun onStart() {
                listener.onStartFunc()
            }

            override fun onCompleted() {
                listener.onCompletedFunc()
            }

            override fun onFailure(e: ApiException) {
                listener.onFailureFunc(e)
            }

            override fun onSuccess(result: ArrayList<ProfileIRewardUseRecordBean>?) {
                // The untyped result is cast to the record list, and a null result is passed on as
                // null.
                listener.onSuccessFunc(result as ArrayList<ProfileIRewardUseRecordBean>?)
            }
        })
    }
}
