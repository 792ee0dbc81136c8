/*
 * Drives two UnionPay steps, a bank card number check and the agreement submission, and publishes
 * each outcome to observers as a Resource in LiveData. Each request pairs a CallbackBuilder, whose
 * handlers post results with postValue so they may run off the main thread, with an HTTP callback
 * that forwards every event to it. Observers read verifyResult and agreeResult, which return the
 * private backing objects themselves. Agreement results also carry the request's type, so one
 * observer of the shared LiveData can tell apart the outcomes of different agreement calls.
 */
package com.zenrelor.profile.ui.unionpay

import androidx.lifecycle.MutableLiveData
import app.model.Resource
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.SimpleApiCallback
import com.zenrelor.common.http.callabck.ViewModelCallback
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.profile.bean.AgreeUnionPayResult
import com.zenrelor.profile.bean.AgreeUnionRequestBean
import com.zenrelor.profile.bean.VerifyBankCardResult

/**
 * 银联开通
 */
class UnionPayViewModel : BaseViewModel() {

    /**
     * Keeps only the latest verification state; each new request replaces the previous value.
     */
    private val verifyLiveData: MutableLiveData<Resource<VerifyBankCardResult>> = MutableLiveData()

    val verifyResult: MutableLiveData<Resource<VerifyBankCardResult>>
        get() = verifyLiveData

    /**
     * In each Pair, the first value is the type from the request bean and the second is the
     * loading, success or error state for that call.
     */
    private val agreeLiveData: MutableLiveData<Pair<Int, Resource<AgreeUnionPayResult>>> =
            MutableLiveData()

    val agreeResult: MutableLiveData<Pair<Int, Resource<AgreeUnionPayResult>>>
        get() = agreeLiveData

    fun agreeUnion(requestBean: AgreeUnionRequestBean) {
        val httpParams = HttpParams()
        httpParams.put("type", requestBean.type.toString())
        httpParams.put("card_type", requestBean.cardType)
        // Spaces are stripped from the card number, id number, name, mobile and cvv2, so "1234
        // 5678" is sent as "12345678"; a null field stays null through the safe call.
        httpParams.put("card_number", requestBean.cardNumber?.replace(" ", ""))
        httpParams.put("idno", requestBean.idNo?.replace(" ", ""))
        httpParams.put("acctname", requestBean.acctName?.replace(" ", ""))
        httpParams.put("mobile", requestBean.moblie?.replace(" ", ""))

        // validdate, smscode, card_type, thpinfo and meruserid are sent exactly as given, without
        // space removal.
        httpParams.put("validdate", requestBean.validdate)
        httpParams.put("cvv2", requestBean.cvv2?.replace(" ", ""))
        httpParams.put("smscode", requestBean.smsCode)

        httpParams.put("thpinfo", requestBean.thpinfo)
        httpParams.put("meruserid", requestBean.meruserid)

        val callback = CallbackBuilder<AgreeUnionPayResult>().apply {
            onSuccess {
                agreeResult.postValue(Pair(requestBean.type, Resource.success(it)))
            }
            onFailure {
                agreeResult.postValue(Pair(requestBean.type, Resource.error(it.message)))
            }
            // Only the agreement call sets a start handler, so its observer sees a loading state
            // tagged with the request type before the reply.
            onStart {
                agreeResult.postValue(Pair(requestBean.type, Resource.loading()))
            }
        }
        // SimpleApiCallback delivers the result untyped, so onSuccess casts it to
        // AgreeUnionPayResult? before passing it on.
        val httpCallback = object : SimpleApiCallback<AgreeUnionPayResult?>() {
            override fun onSuccess(t: AgreeUnionPayResult?) {
                callback.onSuccessFunc(t as AgreeUnionPayResult?)
            }

            override fun onFailure(e: ApiException) {
                callback.onFailureFunc(e)
            }

            override fun onStart() {
                callback.onStartFunc()
            }

            override fun onCompleted() {
                callback.onCompletedFunc()
            }
        }
        addDisposable(HttpRequests.post("v3/pay/unionpay/agree", httpParams, httpCallback))
    }


    /**
     * 校验银行卡号
     */
    fun verifyCard(code: String) {
        val httpParams = HttpParams()
        // The number is cleaned the same way as in the agreement form, so "1234 5678" is checked
        // as "12345678".
        httpParams.put("card_number", code.replace(" ", ""))
        // No start handler is set here, so verifyResult only ever receives success or error, never
        // a loading state.
        val callback = CallbackBuilder<VerifyBankCardResult>().apply {
            onSuccess {
                verifyResult.postValue(Resource.success(it))
            }
            onFailure {
                verifyResult.postValue(Resource.error(it.message))
            }
        }
        // Overrides call super before forwarding, so ViewModelCallback's own handling for this
        // view model runs ahead of the LiveData updates.
        val httpCallback =
                object : ViewModelCallback<VerifyBankCardResult>(this@UnionPayViewModel) {
                    override fun onSuccess(result: VerifyBankCardResult?) {
                        callback.onSuccessFunc(result)
                    }

                    override fun onFailure(e: ApiException) {
                        super.onFailure(e)
                        callback.onFailureFunc(e)
                    }

                    override fun onStart() {
                        super.onStart()
                        callback.onStartFunc()
                    }

                    override fun onCompleted() {
                        super.onCompleted()
                        callback.onCompletedFunc()
                    }
                }
        addDisposable(HttpRequests.post("v3/pay/unionpay/verification", httpParams, httpCallback))
    }

}
