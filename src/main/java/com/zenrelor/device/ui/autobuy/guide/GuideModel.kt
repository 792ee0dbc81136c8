/*
 * Fetches auto-buy guide data over HTTP and publishes each outcome to LiveData as a Resource for
 * the UI to observe. Each request fills a CallbackBuilder whose lambdas post to a LiveData, then
 * inside run wraps those lambdas in an anonymous API callback and passes the request's handle to
 * addDisposable. The regular and MiFi coverage requests share one LiveData, so observers see
 * whichever posted last. The appraisal and config requests use ViewModelCallback bound to this
 * model, and their base handlers run before the builder's lambdas.
 */
package com.zenrelor.device.ui.autobuy.guide

import androidx.lifecycle.MutableLiveData
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.SimpleApiCallback
import com.zenrelor.common.http.callabck.ViewModelCallback
import com.zenrelor.device.bean.AutobuyGuideConfigBean
import com.zenrelor.device.bean.MifiCoverAndFeeBean
import com.zenrelor.device.bean.ServiceCoverFieldBean
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import app.model.Resource

class GuideModel:BaseViewModel() {

    /**
     * Fed by both getCoverAndFee and getMifiCoverAndFee; the MiFi path converts its items to
     * ServiceCoverFieldBean so one observer handles both.
     */
    val coverAndFeeLiveData=MutableLiveData<Resource<List<ServiceCoverFieldBean>>>()
    fun getCoverAndFee(){
        val httpParams= HttpParams()
        CallbackBuilder<ArrayList<ServiceCoverFieldBean>>().apply {
            // Loading is posted from onStart, so observers get loading before success or error;
            // postValue may be called off the main thread.
            onStart {coverAndFeeLiveData.postValue(Resource.loading())}
            onSuccess {
                coverAndFeeLiveData.postValue(Resource.success(it))
            }
            onFailure {
                coverAndFeeLiveData.postValue(Resource.error(it.message))
            }
        }.run {
            // Inside run, onStart, onSuccess, onFailure and onCompleted are the builder's lambdas,
            // so this callback only forwards each HTTP event to them.
            addDisposable(HttpRequests.get("/v3/automatic/area",httpParams,
                object : SimpleApiCallback<ArrayList<ServiceCoverFieldBean>>() {
                    override fun onSuccess(result: ArrayList<ServiceCoverFieldBean>) {
                        onSuccessFunc.invoke(result)
                    }

                    override fun onFailure(e: ApiException) {
                        onFailureFunc.invoke(e)
                    }

                    override fun onStart() {
                        onStartFunc.invoke()
                    }

                    override fun onCompleted() {
                        onCompletedFunc.invoke()
                    }
                }))
        }
    }

    val appraiseLiveData = MutableLiveData<Resource<Boolean>>()
    /**
     * isMifi picks the endpoint and httpParams are sent as the caller built them; isSkip is not
     * sent but is echoed in both the success and error results so the observer knows which action
     * the reply belongs to.
     */
    fun doAppraise(isMifi: Boolean, httpParams: HttpParams, isSkip: Boolean){
        // Typed Any because the response body is ignored; only success versus failure is used.
        CallbackBuilder<Any>().apply {
            // The tracking event is recorded only on success, before the result is posted.
            onSuccess {
                trackEvent("自动订购_已结束评分_访问")
                appraiseLiveData.postValue(Resource.success(isSkip))
            }
            onFailure {
                appraiseLiveData.postValue(Resource.error(it.message, data = isSkip))
            }
        }.run {
            // For example, isMifi true sends to the MiFi evaluate path, false to the general one.
            addDisposable(HttpRequests.post(if (isMifi) "/v3/mifi/automatic/evaluate" else "/v3/automatic/evaluate",
                httpParams, object : ViewModelCallback<Any>(this@GuideModel) {
                override fun onSuccess(result: Any) {
                    onSuccessFunc.invoke(result)
                }
                override fun onFailure(e: ApiException) {
                    // The base handler runs before the builder's lambda, here and in onStart and
                    // onCompleted.
                    super.onFailure(e)
                    onFailureFunc.invoke(e)
                }
                override fun onStart() {
                    super.onStart()
                    onStartFunc.invoke()
                }
                override fun onCompleted() {
                    super.onCompleted()
                    onCompletedFunc.invoke()
                }
            }))
        }
    }


    val guideConfigLiveData = MutableLiveData<Resource<AutobuyGuideConfigBean>>()
    fun getGuideConfig(type: Int) {
        val httpParams = HttpParams()
        // The type is sent as a string parameter, so 2 goes out as "2".
        httpParams.put("type", type.toString())

        CallbackBuilder<AutobuyGuideConfigBean>().apply {
            onSuccess {
                guideConfigLiveData.postValue(Resource.success(it))
            }
            onFailure {
                guideConfigLiveData.postValue(Resource.error(it.message))
            }
        }.run {
            addDisposable(HttpRequests.get("/v3/automatic/config", httpParams,
                object : ViewModelCallback<AutobuyGuideConfigBean>(this@GuideModel) {
                    override fun onSuccess(result: AutobuyGuideConfigBean) {
                        onSuccessFunc.invoke(result)
                    }

                    override fun onFailure(e: ApiException) {
                        super.onFailure(e)
                        onFailureFunc.invoke(e)
                    }

                    override fun onStart() {
                        super.onStart()
                        onStartFunc.invoke()
                    }

                    override fun onCompleted() {
                        super.onCompleted()
                        onCompletedFunc.invoke()
                    }
                }))
        }
    }

    /**
     * device_type is sent as a string parameter; results land in the same coverAndFeeLiveData as
     * getCoverAndFee.
     */
    fun getMifiCoverAndFee(device_type:Int){
        val httpParams= HttpParams()
        httpParams.put("device_type", device_type.toString())
        CallbackBuilder<ArrayList<MifiCoverAndFeeBean>>().apply {
            onStart {coverAndFeeLiveData.postValue(Resource.loading())}
            onSuccess {
                // MiFi entries are mapped onto the shared cover/fee item
                coverAndFeeLiveData.postValue(Resource.success(it?.map {
                    // Arguments are positional: three empty strings, then logo, name, data_balance
                    // and price, so reordering the constructor's parameters would misplace values
                    // without a compile error.
                    ServiceCoverFieldBean("", "", "",it.country_logo,it.country_name,it.data_balance,it.price)
                }))
            }
            onFailure {
                coverAndFeeLiveData.postValue(Resource.error(it.message))
            }
        }.run {
            addDisposable(HttpRequests.get("/v3/mifi/automatic/area",httpParams,
                object : SimpleApiCallback<ArrayList<MifiCoverAndFeeBean>>() {
                    override fun onSuccess(result: ArrayList<MifiCoverAndFeeBean>) {
                        onSuccessFunc.invoke(result)
                    }

                    override fun onFailure(e: ApiException) {
                        onFailureFunc.invoke(e)
                    }

                    override fun onStart() {
                        onStartFunc.invoke()
                    }

                    override fun onCompleted() {
                        onCompletedFunc.invoke()
                    }
                }))
        }
    }
}
