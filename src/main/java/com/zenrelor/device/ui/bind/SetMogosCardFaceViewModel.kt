/*
 * Holds the card-face screen's network calls and their observable results. loadCardFaces GETs the
 * faces for an ICCID and posts loading, success or error resources to cardFaceList. setCardFace
 * POSTs the chosen face code and posts success or error to setCardFaceResult. Both build a
 * CallbackBuilder of lambdas first, then give the request a callback whose overrides invoke the
 * builder's actions, so those actions decide what is posted.
 */
package com.zenrelor.device.ui.bind

import androidx.lifecycle.MutableLiveData
import app.model.Resource
import com.zenrelor.common.event.UpdateMogosCardFaceEvent
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.SimpleApiCallback
import com.zenrelor.common.http.callabck.ViewModelCallback
import com.zenrelor.device.bean.MogosCardFaceBean
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import org.greenrobot.eventbus.EventBus
import com.zenrelor.mogosdk.ext.postAsync

class SetMogosCardFaceViewModel : BaseViewModel() {

    /**
     * Holds the latest load state; a success carries whatever list the server returned, which may
     * be null.
     */
    val cardFaceList: MutableLiveData<Resource<List<MogosCardFaceBean>>> = MutableLiveData()

    /**
     * setCardFace gives its builder no start handler, so this code posts only success and error
     * here.
     */
    val setCardFaceResult: MutableLiveData<Resource<Any>> = MutableLiveData()

    fun loadCardFaces(iccid: String) {
        val builder = CallbackBuilder<ArrayList<MogosCardFaceBean>>().apply {
            onStart {
                cardFaceList.postAsync(Resource.loading())
            }
            onSuccess {
                cardFaceList.postAsync(Resource.success(it))
            }
            onFailure {
                cardFaceList.postAsync(Resource.error(it.message, it.code))
            }
        }
        // Each override just forwards to the matching builder action, so onStart posts LOADING
        // before the request finishes.
        addDisposable(
            HttpRequests.get(
                "/v3/device/card-face",
                HttpParams("iccid", iccid),
                object : SimpleApiCallback<ArrayList<MogosCardFaceBean>>() {
                    override fun onStart() {
                        builder.onStartFunc.invoke()
                    }

                    override fun onCompleted() {
                        builder.onCompletedFunc.invoke()
                    }

                    override fun onFailure(e: ApiException) {
                        builder.onFailureFunc.invoke(e)
                    }

                    override fun onSuccess(result: ArrayList<MogosCardFaceBean>?) {
                        builder.onSuccessFunc.invoke(result)
                    }
                }
            )
        )
    }



    fun setCardFace(iccid: String, faceCode: String) {
        val builder = CallbackBuilder<Any>().apply {
            onSuccess {
                //通知卡面变化事件
                EventBus.getDefault().post(UpdateMogosCardFaceEvent())
                // The UpdateMogosCardFaceEvent call above runs first, so it happens whether or not
                // anything observes setCardFaceResult.
                setCardFaceResult.postAsync(Resource.success(it))
            }
            onFailure {
                setCardFaceResult.postAsync(Resource.error(it.message, it.code))
            }
        }
        addDisposable(
            HttpRequests.post(
                "/v3/device/card-face",
                HttpParams("iccid", iccid).apply {
                    // Both iccid and face_code travel in the same HttpParams for the POST.
                    put("face_code", faceCode)
                },
                object : ViewModelCallback<Any>(this@SetMogosCardFaceViewModel) {
                    override fun onStart() {
                        // super runs before the builder action in start, completion and failure,
                        // so ViewModelCallback's own handling comes first; onSuccess does not call
                        // super.
                        super.onStart()
                        builder.onStartFunc.invoke()
                    }

                    override fun onCompleted() {
                        super.onCompleted()
                        builder.onCompletedFunc.invoke()
                    }

                    override fun onFailure(e: ApiException) {
                        super.onFailure(e)
                        builder.onFailureFunc.invoke(e)
                    }

                    override fun onSuccess(result: Any?) {
                        builder.onSuccessFunc.invoke(result)
                    }
                })
        )
    }
}
