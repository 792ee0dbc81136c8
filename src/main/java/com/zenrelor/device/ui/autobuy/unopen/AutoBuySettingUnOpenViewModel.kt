/*
 * Backs the auto-buy screen for a device without a subscription by loading the list of auto-buy
 * packages and submitting a subscription. Each outcome is published as a Resource on its own
 * LiveData for the view to observe. Both methods first fill a CallbackBuilder with lambdas, then
 * register a request through addDisposable whose callback object forwards each lifecycle step to the
 * builder's actions. Device type 0 selects the SIM endpoint, and any other value selects the mifi
 * endpoint with device_type sent as a parameter. A successful subscribe also posts an
 * AutoBuySubscribeEvent on the EventBus.
 */
package com.zenrelor.device.ui.autobuy.unopen

import androidx.lifecycle.MutableLiveData
import app.appsettings.EventBusHelper
import com.zenrelor.common.event.AutoBuySubscribeEvent
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.SimpleApiCallback
import com.zenrelor.common.http.callabck.ViewModelCallback
import com.zenrelor.device.bean.AutoBuyPkgListBean
import com.zenrelor.device.bean.AutoBuySubscribeResultBean
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import app.model.Resource

/**
 * 自动订购未开通页面
 *
 */
class AutoBuySettingUnOpenViewModel : BaseViewModel() {
    /**
     * Emits loading, then either success with the package list or error with the exception
     * message; postValue lets the request callback set it from any thread.
     */
    val packageListLiveData: MutableLiveData<Resource<ArrayList<AutoBuyPkgListBean>>> =
        MutableLiveData()
    /**
     * Receives only success or error, never loading, because subscribe registers no onStart
     * lambda.
     */
    val subscribeLiveData: MutableLiveData<Resource<AutoBuySubscribeResultBean>> =
        MutableLiveData()

    fun getAutoPkgList(deviceType: Int) {
        val params = HttpParams()
        // Device type 0 means SIM: no parameters are sent and fetch is used. For example,
        // deviceType 2 instead adds device_type="2" and goes through submit to the mifi path.
        if (deviceType == 0) {
            // SIM 自动订购列表
            CallbackBuilder<ArrayList<AutoBuyPkgListBean>>().apply {
                onStart {
                    packageListLiveData.postValue(Resource.loading())
                }
                onSuccess {
                    packageListLiveData.postValue(
                        Resource.success(it)
                    )
                }
                onFailure {
                    packageListLiveData.postValue(
                        Resource.error<ArrayList<AutoBuyPkgListBean>>(
                            it.message
                        )
                    )
                }
            }.also { builder ->
                addDisposable(HttpRequests.get("/v3/automatic/package", params,
                    object : SimpleApiCallback<ArrayList<AutoBuyPkgListBean>>() {
                        // The anonymous callback only relays each step to the builder; no
                        // onCompleted lambda is set here, so completedAction is whatever the
                        // builder already holds.
                        override fun onStart() {
                            builder.onStartFunc.invoke()
                        }

                        override fun onSuccess(result: ArrayList<AutoBuyPkgListBean>?) {
                            builder.onSuccessFunc.invoke(result)
                        }

                        override fun onFailure(e: ApiException) {
                            builder.onFailureFunc.invoke(e)
                        }

                        override fun onCompleted() {
                            builder.onCompletedFunc.invoke()
                        }
                    }))
            }
        } else {
            // s2 自动订购列表
            params.put("device_type", deviceType.toString())
            CallbackBuilder<ArrayList<AutoBuyPkgListBean>>().apply {
                onStart {
                    packageListLiveData.postValue(Resource.loading())
                }
                onSuccess {
                    packageListLiveData.postValue(
                        Resource.success(it)
                    )
                }
                onFailure {
                    packageListLiveData.postValue(
                        Resource.error<ArrayList<AutoBuyPkgListBean>>(
                            it.message
                        )
                    )
                }
            }.also { builder ->
                addDisposable(HttpRequests.get("/v3/mifi/automatic/package", params,
                    object : SimpleApiCallback<ArrayList<AutoBuyPkgListBean>>() {
                        override fun onStart() {
                            builder.onStartFunc.invoke()
                        }

                        override fun onSuccess(result: ArrayList<AutoBuyPkgListBean>?) {
                            builder.onSuccessFunc.invoke(result)
                        }

                        override fun onFailure(e: ApiException) {
                            builder.onFailureFunc.invoke(e)
                        }

                        override fun onCompleted() {
                            builder.onCompletedFunc.invoke()
                        }
                    }))
            }
        }
    }

    /**
     * isMifi picks the mifi subscribe path over the SIM one; service_id is the only parameter
     * sent.
     */
    fun subscribe(serviceId: String, isMifi: Boolean) {
        val url = if (isMifi) {
            "/v3/mifi/automatic/subscribe"
        } else {
            "/v3/automatic/subscribe"
        }
        val params = HttpParams().apply { put("service_id", serviceId) }
        CallbackBuilder<AutoBuySubscribeResultBean>().apply {
            onSuccess {
                // 发送续费更新消息
                EventBusHelper.post(AutoBuySubscribeEvent(true))
                subscribeLiveData.postValue(
                    Resource.success(it)
                )
            }
            onFailure {
                subscribeLiveData.postValue(
                    Resource.error<AutoBuySubscribeResultBean>(it.message)
                )
            }
        }.also { builder ->
            addDisposable(HttpRequests.post(url, params,
                object : ViewModelCallback<AutoBuySubscribeResultBean>(this@AutoBuySettingUnOpenViewModel) {
                    override fun onStart() {
                        super.onStart()
                        builder.onStartFunc.invoke()
                    }

                    override fun onSuccess(result: AutoBuySubscribeResultBean?) {
                        builder.onSuccessFunc.invoke(result)
                    }

                    override fun onFailure(e: ApiException) {
                        super.onFailure(e)
                        builder.onFailureFunc.invoke(e)
                    }

                    override fun onCompleted() {
                        super.onCompleted()
                        builder.onCompletedFunc.invoke()
                    }
                }))
        }
    }
}
